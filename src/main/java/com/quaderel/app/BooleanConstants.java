package com.quaderel.app;

/** Boolean flags; every flag after the first two aliases one of them. */
public final class BooleanConstants {
    /**
     * Autoboxing a literal yields Boolean.TRUE or Boolean.FALSE, so every alias below is the same
     * instance and == holds between them.
     */
    public static final Boolean TRUE = true;
    public static final Boolean FALSE = false;
    public static final Boolean ALIAS_TRUE = TRUE;
    public static final Boolean ALIAS_FALSE = FALSE;
    public static final Boolean SECOND_ALIAS_FALSE = ALIAS_FALSE;
    public static final Boolean SECOND_ALIAS_TRUE = ALIAS_TRUE;
    public static final Boolean THIRD_ALIAS_TRUE = SECOND_ALIAS_TRUE;
    public static final Boolean THIRD_ALIAS_FALSE = SECOND_ALIAS_FALSE;
}
