// Stand-in for media3 Metadata of ID3 frames: ids, and text of T*** frames.
package meta;

import java.util.*;

public final class TagMetadata {
    public final List<String> ids = new ArrayList<>(), texts = new ArrayList<>();
}
