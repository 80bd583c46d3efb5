package com.app.sudoku.util;

/**
 * In-app product ids by number: 1 ad-free, 2 ad-free for owners of the extra puzzles, 3 extra
 * puzzles, 4 extra puzzles for ad-free owners, 5 both. Any other number has none (null).
 */
public final class ProductKeys {
    private static final String[] KEYS = {
            "upgrade_adfree",
            "upgrade_adfree_for_extras",
            "upgrade_extra_puzzles",
            "upgrade_extras_for_adfree",
            "upgrade_all"
    };

    public static String getKey(int productKey) {
        return productKey >= 1 && productKey <= KEYS.length ? KEYS[productKey - 1] : null;
    }

    public static String productKey(int productKey) {
        return getKey(productKey);
    }
}
