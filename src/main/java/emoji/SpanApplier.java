package emoji;

public interface SpanApplier {
    // True keeps the scan going over the rest of the text.
    boolean handleEmoji(CharSequence text, int start, int end, EmojiMetadata metadata);

    Object getSpannable();
}
