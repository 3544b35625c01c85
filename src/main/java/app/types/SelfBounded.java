/*
 * Declares no members. T must itself be a SelfBounded of T.
 */
package app.types;

public interface SelfBounded<T extends SelfBounded<T>> {
}
