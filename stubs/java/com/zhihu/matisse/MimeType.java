// Stand-in for Matisse's MimeType (the picker library isn't available here): the app only ever
// asks for images, which the device's gallery picks with the type "image/*".
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    IMAGE;

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }
}
