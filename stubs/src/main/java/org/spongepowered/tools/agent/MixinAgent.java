// Stand-in for Mixin's runtime: a Java agent that weaves the @Inject handlers of one mixin config with ASM.
package org.spongepowered.tools.agent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class MixinAgent implements ClassFileTransformer {
    private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";

    /** Target class to the mixin classes woven into it. */
    private final Map<String, List<String>> mixins = new HashMap<>();
    /** Mixin class to its refmap entries, named target to SRG target. */
    private final JsonObject refmap;

    private MixinAgent(JsonObject refmap) { this.refmap = refmap; }

    /** The argument names the mixin config, a classpath resource. */
    public static void premain(String config, Instrumentation instrumentation) throws IOException {
        JsonObject json = readJson(config);
        MixinAgent agent = new MixinAgent(readJson(json.get("refmap").getAsString()).getAsJsonObject("mappings"));
        String pkg = json.get("package").getAsString().replace('.', '/');
        for (JsonElement name : json.getAsJsonArray("client")) {
            String mixin = pkg + "/" + name.getAsString();
            // Mixins are applied in config order and the @Mixin priority is not read, whereas
            // Mixin orders them by priority.
            for (Object target : (List<?>) value(annotation(read(mixin).invisibleAnnotations, "Mixin"), "value")) {
                agent.mixins.computeIfAbsent(((Type) target).getInternalName(), t -> new ArrayList<>()).add(mixin);
            }
        }
        instrumentation.addTransformer(agent);
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (!mixins.containsKey(className)) return null;
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, ClassReader.EXPAND_FRAMES);
            for (String mixin : mixins.get(className)) apply(target, mixin);
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            target.accept(writer);
            return writer.toByteArray();
        } catch (Throwable e) {
            // Like Mixin, a mixin that cannot be applied stops the game.
            System.err.println("Mixin apply failed for " + className + ": " + e);
            e.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }

    /** Copies the mixin's fields and methods (not its constructor) into the target, then injects its handlers. */
    private void apply(ClassNode target, String mixin) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(mixin)).accept(new ClassRemapper(node, new SimpleRemapper(mixin, target.name)), ClassReader.EXPAND_FRAMES);
        target.fields.addAll(node.fields);
        for (MethodNode method : node.methods) {
            if (method.name.equals("<init>")) continue;
            // Mixin merges a mixin's static initialiser into the target's; here both having one
            // stops the game.
            if (method.name.equals("<clinit>") && target.methods.stream().anyMatch(m -> m.name.equals("<clinit>"))) {
                throw new IllegalStateException("both " + mixin + " and its target have a static initialiser");
            }
            // Handlers keep their own names, whereas Mixin renames them with a unique prefix so
            // they cannot clash with target methods.
            target.methods.add(method);
            AnnotationNode inject = annotation(method.invisibleAnnotations, "injection/Inject");
            if (inject != null) inject(target, mixin, method, inject);
        }
    }

    private void inject(ClassNode target, String mixin, MethodNode handler, AnnotationNode inject) {
        JsonObject refs = refmap.getAsJsonObject(mixin);
        // Only the first method and the first @At are used, and each name must be in the refmap,
        // whereas Mixin accepts several and uses a name as written when the refmap lacks it.
        String method = refs.get((String) ((List<?>) value(inject, "method")).get(0)).getAsString();
        AnnotationNode at = (AnnotationNode) ((List<?>) value(inject, "at")).get(0);
        String kind = (String) value(at, "value");
        Integer require = (Integer) value(inject, "require");

        List<AbstractInsnNode> points = new ArrayList<>();
        for (MethodNode m : target.methods) {
            if (!method.equals(m.name + m.desc)) continue;
            for (AbstractInsnNode insn : m.instructions) {
                if (kind.equals("TAIL") && insn.getOpcode() >= Opcodes.IRETURN && insn.getOpcode() <= Opcodes.RETURN) {
                    points.clear();
                    points.add(insn);
                } else if (kind.equals("INVOKE") && insn instanceof MethodInsnNode call
                        && refs.get((String) value(at, "target")).getAsString().equals("L" + call.owner + ";" + call.name + call.desc)) {
                    points.add(insn);
                }
            }
            // The @At shift is ignored, so the call always goes before each point; with Mixin,
            // AFTER would put it after an INVOKE.
            for (AbstractInsnNode point : points) m.instructions.insertBefore(point, callHandler(target, m, handler));
        }
        if (require != null && points.size() < require) {
            throw new IllegalStateException("Critical injection failure: " + handler.name + " in " + mixin + " found "
                    + points.size() + " of " + require + " required injection points in " + method);
        }
    }

    /** this.handler(the target method's arguments..., new CallbackInfo(name, false)) */
    private static InsnList callHandler(ClassNode target, MethodNode method, MethodNode handler) {
        InsnList call = new InsnList();
        call.add(new VarInsnNode(Opcodes.ALOAD, 0));
        int local = 1;
        for (Type arg : Type.getArgumentTypes(method.desc)) {
            call.add(new VarInsnNode(arg.getOpcode(Opcodes.ILOAD), local));
            local += arg.getSize();
        }
        call.add(new TypeInsnNode(Opcodes.NEW, CALLBACK_INFO));
        call.add(new InsnNode(Opcodes.DUP));
        call.add(new LdcInsnNode(method.name));
        // The callback is never cancellable and is always a CallbackInfo; Mixin gives non-void
        // targets a CallbackInfoReturnable and lets handlers leave out the target's arguments.
        call.add(new InsnNode(Opcodes.ICONST_0));
        call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, CALLBACK_INFO, "<init>", "(Ljava/lang/String;Z)V"));
        call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, target.name, handler.name, handler.desc));
        return call;
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, String name) {
        if (annotations == null) return null;
        return annotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/" + name + ";")).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
        }
        return null;
    }

    private static ClassNode read(String internalName) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(internalName)).accept(node, ClassReader.SKIP_CODE);
        return node;
    }

    private static byte[] bytes(String internalName) throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(internalName + ".class")) {
            if (in == null) throw new IOException("mixin class " + internalName + " not found");
            return in.readAllBytes();
        }
    }

    private static JsonObject readJson(String resource) throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
            if (in == null) throw new IOException("mixin resource " + resource + " not found");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
