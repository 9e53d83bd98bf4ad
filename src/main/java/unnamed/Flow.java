/*
 * Combines flows, folds their elements, and matches them against predicates.
 */
package unnamed;

public interface Flow {
  Flow combine(Flow context);

  Object fold(ElementFoldOperation operation, Object initial);

  boolean matches(ElementPredicate predicate);
}
