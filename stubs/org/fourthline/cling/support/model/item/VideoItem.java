// Stand-in for Cling's VideoItem.
package org.fourthline.cling.support.model.item;

public class VideoItem extends org.fourthline.cling.support.model.DIDLObject {
    /**
     * Drops the id, parent, title and creator, unlike Cling.
     */
    public VideoItem(String id, String parentID, String title, String creator) { super("object.item.videoItem"); }
}
