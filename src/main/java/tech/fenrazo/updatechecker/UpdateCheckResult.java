/*
 * Possible outcomes of an update check: newer release, already current, or undetermined.
 */
package tech.fenrazo.updatechecker;

public enum UpdateCheckResult
{
    NEW_VERSION_AVAILABLE,
    RUNNING_LATEST_VERSION,
    UNKNOWN
}
