/*
 * A single-method source of a Scope, supplied by whatever implements provide.
 */
package data;

import scope.Scope;

public interface ResultProvider {
   Scope provide();
}
