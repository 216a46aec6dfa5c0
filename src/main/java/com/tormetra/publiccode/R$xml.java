/*
 * Exposes four XML resource ids by reading them from R.xml under this holder class.
 */
package com.tormetra.publiccode;

public final class R$xml {
    public static final int bd_file_paths = R.xml.bd_file_paths;
    public static final int gdt_file_path = R.xml.gdt_file_path;
    public static final int jz_network_security_config = R.xml.jz_network_security_config;
    public static final int ksad_file_paths = R.xml.ksad_file_paths;

    /**
     * A private constructor stops anyone from creating an instance.
     */
    private R$xml() {
    }
}
