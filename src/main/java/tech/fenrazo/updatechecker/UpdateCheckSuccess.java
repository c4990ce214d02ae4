/*
 * Whether an update check completed or failed, apart from its outcome.
 */
package tech.fenrazo.updatechecker;

public enum UpdateCheckSuccess
{
    SUCCESS,
    FAIL
}
