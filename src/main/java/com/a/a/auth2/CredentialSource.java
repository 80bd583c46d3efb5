package com.a.a.auth2;

/**
 * Describes the source of the credential.
 */
public enum CredentialSource {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() values.
     */
    UNKNOWN,
    ENVIRONMENT_VARIABLE,
    WELL_KNOWN_FILE,
    CLOUD_SHELL,
    APP_ENGINE,
    COMPUTE_ENGINE
}
