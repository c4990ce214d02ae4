package tech.fenrazo.gui.interfaces;

/**
 * Base interface for the actions that can be attached to a GUI.
 */
public interface ClickAction {
}
