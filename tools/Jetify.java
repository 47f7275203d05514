/*
 * Pairs each file in args[0] with a file of the same name in args[1], then has one Jetifier
 * processor, built from the default config, transform all the pairs in a single call.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Build tool: copies every AAR of args[0] to args[1], rewriting android.support references to androidx. */
public class Jetify {
    public static void main(String[] args) {
        // The output folder is created before the transform, which writes each mapped file into
        // it.
        File out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> mappings = new HashSet<>();
        for (File aar : new File(args[0]).listFiles()) {
            mappings.add(new FileMapping(aar, new File(out, aar.getName())));
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null).transform2(mappings, true, false);
    }
}
