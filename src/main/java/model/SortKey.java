package model;

import java.util.HashMap;
import java.util.Map;

public enum SortKey {
    CREATION_DATE,
    MODIFICATION_DATE,
    NAME;

    public static final kotlin.enums.EnumEntries<SortKey> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    // Sorting menu item id -> key; the screen that inflates the sorting menu fills it.
    public static final Map<Integer, SortKey> byMenuItemId = new HashMap<>();
}
