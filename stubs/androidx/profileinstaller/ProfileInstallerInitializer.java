package androidx.profileinstaller;

/** Plain stand-in for androidx.profileinstaller's initializer (not on Maven Central): only the type the app names. */
public class ProfileInstallerInitializer {
}
