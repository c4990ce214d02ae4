/*
 * A class with no fields, methods or annotations.
 */
package tech.fenrazo.commands.admin;

public class RecipeAdminCommand {
}
