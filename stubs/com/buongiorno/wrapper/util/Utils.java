// Stand-in for a third party's wrapper that can't be had here: hands the package info back as it
// is, for the caller to read.
package com.buongiorno.wrapper.util;

import android.content.pm.PackageInfo;

public class Utils {
    public static PackageInfo filterPackageInfo(PackageInfo info) {
        return info;
    }
}
