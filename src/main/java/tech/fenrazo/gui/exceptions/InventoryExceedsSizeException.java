package tech.fenrazo.gui.exceptions;

public class InventoryExceedsSizeException extends Exception {

    /**
     * Throws this exception when attempting to create an instance of a specific class when
     * something regarding the inventory has exceeded the inventory size
     */
    public InventoryExceedsSizeException(Class inventoryClass) {
        // Thrown for a row count below one or above what still leaves room for the border and
        // navigation rows.
        super("The amount of rows specified for an instance of " + inventoryClass.getSimpleName() + " exceeded the limit or was invalid!");
    }
}
