package com.zenvelor.videocache.internalinterface;

/**
 * Where an mp4's moov box lies. Valid: the moov was found before the media data, at fileOffset
 * with moovLength bytes. At tail: the media data comes first and the moov starts at fileOffset,
 * after it.
 */
public class MoovInfo {
    private final long fileOffset;
    private final long moovLength;
    private final long mdatOffset;
    private final boolean moovAtTail;

    public MoovInfo(long fileOffset, long moovLength, long mdatOffset, boolean moovAtTail) {
        this.fileOffset = fileOffset;
        this.moovLength = moovLength;
        this.mdatOffset = mdatOffset;
        this.moovAtTail = moovAtTail;
    }

    public boolean isValid() {
        return !moovAtTail && moovLength > 0;
    }

    public boolean isMoovAtTail() {
        return moovAtTail;
    }

    public long getFileOffset() {
        return fileOffset;
    }

    public long getMoovLength() {
        return moovLength;
    }

    public long getMdatOffset() {
        return mdatOffset;
    }

    @Override
    public String toString() {
        return "MoovInfo{fileOffset=" + fileOffset + ", moovLength=" + moovLength + ", mdatOffset=" + mdatOffset + ", moovAtTail=" + moovAtTail + "}";
    }
}
