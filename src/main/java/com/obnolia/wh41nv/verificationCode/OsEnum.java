/*
 * Platform codes for requests: VerificationCode sends ANDROID's byte 1 as the os field.
 */
package com.obnolia.wh41nv.verificationCode;

public enum OsEnum {
    ANDROID((byte) 1);

    private final byte type;

    OsEnum(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }
}
