package profile;

import B5.P_2;

import G5.n_2;

public abstract class ConfigDefaults {
    public static final C5.f_2 defaultConfig;

    static {
        // Reading P_2.a makes sure that class is initialized first.
        I5.e_2 dispatcher = P_2.a;
        // defaultConfig is read once, when this class is initialized.
        defaultConfig = n_2.a;
    }
}
