package emoji;

// One emoji found in text; flag bit 4 marks one to leave unspanned.
public class EmojiMetadata {
    public int flags;
}
