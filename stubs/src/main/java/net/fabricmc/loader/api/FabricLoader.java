// Stand-in for Fabric Loader's API: the config folder is config/ in the working folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    /**
     * New object per call; Fabric returns one shared instance.
     */
    public static FabricLoader getInstance() { return new FabricLoader(); }
    public Path getConfigDir() { return Path.of("config"); }
}
