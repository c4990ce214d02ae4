// Stand-in for the ACF command framework (not served by the registries here): the base of a command
// class whose annotations say how it is called.
package co.aikar.commands;

public abstract class BaseCommand {
}
