/*
 * Makes model.SortingStrategy reachable from this package under the same name.
 */
package app.net

typealias SortingStrategy = model.SortingStrategy
