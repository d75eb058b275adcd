// Stand-in for Mojang's PoseStack: a stack of JOML matrices that GuiGraphics draws through.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void m_85836_() { poses.push(new Matrix4f(poses.peek())); }

    public void m_85849_() { poses.pop(); }

    public void m_252880_(float x, float y, float z) { poses.peek().translate(x, y, z); }

    public void m_85841_(float x, float y, float z) { poses.peek().scale(x, y, z); }

    public void m_252781_(Quaternionf rotation) { poses.peek().rotate(rotation); }

    public Matrix4f pose() { return poses.peek(); }

    /** True when every push has been popped. */
    public boolean m_85850_() { return poses.size() == 1; }
}
