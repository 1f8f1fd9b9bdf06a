/*
 * Holds the seven parts of a version and joins them with dots in toString, in the order major,
 * minor, build, hardware, carrier, language, geography.
 */
package com.motorola.blur.service.blur;

/**
 * The version string that getBlurVersion builds when the build carries none:
 * major.minor.build.hardware.carrier.language.geography
 */
public class Version {
    private static final String SEPARATOR = ".";

    /**
     * The numbers stay 0 and the strings stay null until their setters run; StringBuilder.append
     * writes a null String as "null", so an unset part prints that word.
     */
    private int mMajor;
    private int mMinor;
    private int mBuild;
    private String mHardware;
    private String mCarrier;
    private String mLanguage;
    private String mGeography;

    public void setHardware(String hardware) {
        mHardware = hardware;
    }

    public void setCarrier(String carrier) {
        mCarrier = carrier;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setGeography(String geography) {
        mGeography = geography;
    }

    public void setMajorMinorVersion(int major, int minor, int build) {
        mMajor = major;
        mMinor = minor;
        mBuild = build;
    }

    @Override
    public String toString() {
        // With major 1, minor 0, build 1234, hardware "robolectric", carrier "att", language "en"
        // and geography "US", this gives "1.0.1234.robolectric.att.en.US".
        return new StringBuilder().append(mMajor).append(SEPARATOR).append(mMinor).append(SEPARATOR)
                .append(mBuild).append(SEPARATOR).append(mHardware).append(SEPARATOR)
                .append(mCarrier).append(SEPARATOR).append(mLanguage).append(SEPARATOR)
                .append(mGeography).toString();
    }
}
