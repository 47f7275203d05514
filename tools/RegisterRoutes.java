/*
 * Loads LogisticsCenter from the classes folder args[0] with ASM's tree API. It collects the route
 * table class names, replaces the whole body of each method named loadRouterMap with straight-line
 * register calls, and writes the class back over the same file.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.FieldInsnNode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Build tool, the part that ARouter's Gradle register plugin plays: writes into
 * LogisticsCenter.loadRouterMap one register(name) call for each route root, provider group and
 * interceptor group under args[0]/com/alibaba/android/arouter/routes, so the router finds its
 * tables without listing the APK's dex files.
 */
public class RegisterRoutes {
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        File classes = new File(args[0]);
        File center = new File(classes, CENTER + ".class");
        // Only top-level table classes match: \w excludes '$', so for example
        // ARouter$$Root$$app.class passes but a nested class file does not.
        String[] tables = new File(classes, "com/alibaba/android/arouter/routes").list(
                (dir, name) -> name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class"));
        // Sorting fixes the order of the register calls, because File.list gives no guaranteed
        // order.
        Arrays.sort(tables);
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(center.toPath())).accept(node, 0);
        for (MethodNode method : node.methods) {
            if (!method.name.equals("loadRouterMap")) continue;
            InsnList body = new InsnList();
            // Stores false into the static boolean registerByPlugin before any register call.
            body.add(new InsnNode(Opcodes.ICONST_0));
            body.add(new FieldInsnNode(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z"));
            for (String table : tables) {
                // For example, ARouter$$Root$$app.class is turned into the name
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                body.add(new LdcInsnNode("com.alibaba.android.arouter.routes." + table.replace(".class", "")));
                body.add(new MethodInsnNode(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false));
            }
            body.add(new InsnNode(Opcodes.RETURN));
            method.instructions = body;
            // The old try-catch blocks and local variable entries point at labels that were in the
            // replaced instruction list, so they are cleared with it.
            method.tryCatchBlocks.clear();
            method.localVariables = null;
        }
        // COMPUTE_MAXS recomputes the stack and locals sizes for the new body. The new body has no
        // branches, so it needs no frames.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        Files.write(center.toPath(), writer.toByteArray());
        System.out.println("ARouter tables registered: " + Arrays.toString(tables));
    }
}
