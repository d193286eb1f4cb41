/*
 * Declares an empty model class with no fields or methods.
 */
package actionlist;

public class ActionItemModel {
}
