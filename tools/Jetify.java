import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Build step: rewrites each aar named on the command line from com.android.support to androidx,
 * in place, as Android's own build does for old libraries.
 */
public class Jetify {
    /**
     * Each argument is handled in turn; an exception stops the loop, leaving earlier files
     * converted and later ones untouched.
     */
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String arg : args) {
            File from = new File(arg);
            File to = new File(arg + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(from, to)), true, false);
            // The original file still exists, so without REPLACE_EXISTING this move would throw
            // FileAlreadyExistsException.
            Files.move(to.toPath(), from.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
