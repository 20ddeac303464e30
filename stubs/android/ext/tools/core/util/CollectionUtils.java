// Stand-in for the outside tools library's CollectionUtils: the one member the app calls.
package ext.tools.core.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
