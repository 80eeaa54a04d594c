/*
 * A marker interface with no members.
 */
package model;

public interface CollectorArgument {
}
