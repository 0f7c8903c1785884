/*
 * Semantics queries that ignore their node argument and always answer false.
 */
package unnamed;

import androidx.compose.ui.node.SemanticsModifierNode;

public abstract class SemanticsHelper {
   public static boolean isClearingSemantics(SemanticsModifierNode outer) {
      return false;
   }

   public static boolean isMergeDescendants(SemanticsModifierNode inner) {
      return false;
   }
}
