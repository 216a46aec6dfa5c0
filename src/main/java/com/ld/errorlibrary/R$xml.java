/*
 * Fixed integer identifiers for XML resources, one per constant.
 */
package com.ld.errorlibrary;

public final class R$xml {
    /**
     * Private constructor prevents instances; only the static constants are used.
     */
    private R$xml() {}
    public static final int bd_file_paths = 2131951616;
    public static final int gdt_file_path = 2131951618;
    public static final int jz_network_security_config = 2131951619;
    public static final int ksad_file_paths = 2131951620;
}
