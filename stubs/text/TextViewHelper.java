// Stand-in for androidx EmojiTextViewHelper: bound to one TextView.
package text;

public record TextViewHelper(android.widget.TextView textView) {}
