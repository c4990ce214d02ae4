/*
 * Direction in which a page-browse arrow moves a viewer's page index.
 */
package tech.fenrazo.gui.objects;

public enum PageGo {
    NEXT,
    BACK,
}
