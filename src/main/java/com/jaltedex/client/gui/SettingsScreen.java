/*
 * Draws a centred, tabbed settings panel and edits the shared JalteDex.CONFIG through it. build()
 * turns the current tab into a flat list of Widget records whose positions are relative to the
 * scrollable content area, and each widget callback writes one config field and saves straight
 * away. Each frame, drawing walks that list, applies scrollY and a scissor clip, and moves any
 * dragged slider to the mouse. The input methods hit-test the same list with the same offset math.
 * Callbacks that change a value shown in a label set needRebuild, and the rebuild waits for the
 * next frame or for the end of a slider drag, because build() drops dragSlider.
 */
package com.jaltedex.client.gui;

import com.jaltedex.JalteDex;
import com.jaltedex.config.ModConfig;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class SettingsScreen extends Screen
{
    // Dynamic panel size (set in init)
    private int PW, PH;
    /**
     * Top-left corner of the panel in screen coordinates; every draw and hit test is offset from
     * here.
     */
    private int px, py;
    private static final int HEADER_H = 28;
    private static final int TAB_H    = 22;
    private static final int FOOTER_H = 20;
    private static final int CLOSE_H  = 18;
    /**
     * 28 + 22 + 4 = 54 pixels from the panel top down to the scrollable content area.
     */
    private static final int TOP_PAD  = HEADER_H + TAB_H + 4;
    /**
     * 18 + 6 + 20 = 44 pixels kept below the content for the close button, a gap and the footer
     * strip.
     */
    private static final int BOT_PAD  = CLOSE_H + 6 + FOOTER_H;

    /**
     * Visible height of the scrollable area, e.g. PH 430 gives 430 - 54 - 44 = 332.
     */
    private int contentH() { return PH - TOP_PAD - BOT_PAD; }

    private static final String[] TABS  = {"ZOOM", "ANIM", "MOUSE", "CROSS", "TIP", "HOTBAR"};
    /**
     * Parallel to TABS and indexed by tab; it supplies the accent colour for the header line,
     * labels, sliders and the scrollbar thumb.
     */
    private static final int[]    TAB_COLORS = {0xFF4499FF, 0xFFBB55FF, 0xFF33CC77, 0xFFFF6688, 0xFFFFAA33, 0xFF44DDFF};

    private int tab = 0;
    /**
     * scrollY is in pixels and is kept within 0..maxScrollY; build() recomputes maxScrollY from
     * the laid-out height.
     */
    private float scrollY = 0, maxScrollY = 0;
    private boolean sbDrag = false;
    private long openTime;

    private final List<Widget> widgets = new ArrayList<>();
    /**
     * Set by slider and style callbacks so labels that show the current value are regenerated
     * later rather than inside the callback.
     */
    private boolean needRebuild = false;
    /**
     * The slider under an active left-button drag; while it is non-null, frames skip the pending
     * rebuild so this widget object stays in the list.
     */
    private Widget dragSlider = null;

    /**
     * One flat record per widget; only the fields that match type are used, and rx, ry are
     * relative to the content area before scrolling.
     */
    private static class Widget
    {
        static final int LBL=0, INF=1, TOG=2, SLD=3, BTN=4;
        int type, rx, ry, rw, rh;
        String text; boolean togOn, btnSel;
        float sMin, sMax, sVal;
        Runnable click;
        Consumer<Float> slide;
    }

    public SettingsScreen() { super(Component.m_237113_("Basic Improved")); }

    /**
     * Caps the panel at 360×430 while leaving at least 10 pixels on each side, then centres it,
     * e.g. f_96543_ 300 gives PW = min(360, 280) = 280 and px = (300 - 280) / 2 = 10; openTime
     * restarts the open animation.
     */
    @Override protected void m_7856_()
    {
        super.m_7856_();
        PW = Math.min(360, this.f_96543_ - 20);
        PH = Math.min(430, this.f_96544_ - 20);
        px = (this.f_96543_ - PW) / 2;
        py = (this.f_96544_ - PH) / 2;
        openTime = System.currentTimeMillis();
        build();
    }

    // ==================== BUILD ====================
    private void build()
    {
        // dragSlider is cleared because the widget it points to is about to be discarded.
        widgets.clear(); needRebuild = false; dragSlider = null;
        ModConfig cfg = JalteDex.CONFIG;
        // y is a running cursor: each adder places its widget at y and returns the y for the next
        // one.
        int y = 4, x = 8, w = PW - 20;

        switch (tab)
        {
            case 0 -> { // ZOOM
                y = label(y, "Zoom Feature");
                y = toggle(x, y, w, "Zoom Enabled", cfg.zoomEnabled, v -> { cfg.zoomEnabled = v; saveConfig(); });
                y = toggle(x, y, w, "Cinematic Camera", cfg.zoomCinematicCamera, v -> { cfg.zoomCinematicCamera = v; saveConfig(); });
                y += 4;
                y = label(y, "Zoom Level: " + formatOneDecimal(cfg.zoomLevel) + "x");
                // needRebuild makes the label above show the new value once the drag ends.
                y = slider(x, y, w, cfg.zoomLevel, 1.5f, 20.0f, v -> { cfg.zoomLevel = v; saveConfig(); needRebuild=true; });
                y += 4;
                y = label(y, "Smoothness: " + formatOneDecimal(cfg.zoomSmoothness));
                y = slider(x, y, w, cfg.zoomSmoothness, 1.0f, 15.0f, v -> { cfg.zoomSmoothness = v; saveConfig(); needRebuild=true; });
                y += 8;
                y = info(x, y, "Hold [V] to zoom in-game.");
                y = info(x, y, "Scroll wheel adjusts zoom while holding V.");
            }
            case 1 -> { // ANIM
                y = label(y, "Inventory Animations");
                y = toggle(x, y, w, "Animation Enabled", cfg.inventoryAnimationEnabled, v -> { cfg.inventoryAnimationEnabled = v; saveConfig(); });
                y += 4;
                y = label(y, "Duration: " + cfg.animationDurationMs + " ms");
                y = slider(x, y, w, cfg.animationDurationMs, 60f, 600f, v -> { cfg.animationDurationMs = Math.round(v); saveConfig(); needRebuild=true; });
                y += 8;
                y = label(y, "Animation Style:");
                String[] names = {"Scale Popup","Slide Bottom","Slide Top","Slide Left","Slide Right","Fade Scale","Bounce","Elastic","Card Flip","Zoom Rotate"};
                // Two-column grid: each button is half the width minus a 4-pixel gap, and index i
                // goes to column i%2 and row i/2.
                int bw=(w-4)/2, bh=17;
                for(int i=0;i<10;i++){
                    final int idx=i;
                    button(x+(i%2)*(bw+4), y+(i/2)*(bh+3), bw, bh, names[i], cfg.animationType==idx,
                           ()->{ cfg.animationType=idx; saveConfig(); needRebuild=true; });
                }
                // Buttons do not advance y, so the grid height is added by hand: 5 rows × (17 + 3)
                // + 6 = 106.
                y += 5*(bh+3)+6;
                y = info(x, y, "Animation plays on inventory box only.");
            }
            case 2 -> { // MOUSE
                y = label(y, "Mouse Tweaks");
                y = toggle(x, y, w, "Mouse Tweaks Enabled", cfg.mouseTweaksEnabled, v -> { cfg.mouseTweaksEnabled = v; saveConfig(); });
                y += 8;
                y = label(y, "Features:");
                y = toggle(x, y, w, "RMB Drag  (spread items by holding right-click)", cfg.rmbDrag, v -> { cfg.rmbDrag = v; saveConfig(); });
                y = toggle(x, y, w, "LMB Drag Pickup  (grab same type by dragging)", cfg.lmbDragPickup, v -> { cfg.lmbDragPickup = v; saveConfig(); });
                y = toggle(x, y, w, "Scroll Transfer  (scroll to move items)", cfg.scrollTransfer, v -> { cfg.scrollTransfer = v; saveConfig(); });
                y = toggle(x, y, w, "Shift + Drag  (quick-move same type)", cfg.shiftDragMove, v -> { cfg.shiftDragMove = v; saveConfig(); });
                y = toggle(x, y, w, "Invert Scroll Direction", cfg.invertScroll, v -> { cfg.invertScroll = v; saveConfig(); });
            }
            case 3 -> { // CROSSHAIR
                y = label(y, "Custom Crosshair");
                y = toggle(x, y, w, "Crosshair Enabled", cfg.crosshairEnabled, v -> { cfg.crosshairEnabled = v; saveConfig(); });
                y = toggle(x, y, w, "Rainbow Mode 🌈", cfg.crosshairRainbow, v -> { cfg.crosshairRainbow = v; saveConfig(); });
                y += 4;
                y = label(y, "Size: " + formatOneDecimal(cfg.crosshairSize) + "x");
                y = slider(x, y, w, cfg.crosshairSize, 0.5f, 3.0f, v -> { cfg.crosshairSize = v; saveConfig(); needRebuild=true; });
                y += 8;
                y = label(y, "Style:");
                String[] cs = {"Vanilla","Dot","Plus +","Circle O","Gap Cross","X Shape"};
                int bw2=(w-4)/2, bh2=18;
                for(int i=0;i<6;i++){
                    final int idx=i;
                    button(x+(i%2)*(bw2+4), y+(i/2)*(bh2+4), bw2, bh2, cs[i], cfg.crosshairStyle==idx,
                           ()->{ cfg.crosshairStyle=idx; saveConfig(); needRebuild=true; });
                }
                // Three rows of 18 + 4 pixels plus a 6-pixel margin, i.e. 72 pixels for the six
                // style buttons.
                y += 3*(bh2+4)+6;
                y = info(x, y, "Rainbow cycles through all colors automatically.");
            }
            case 4 -> { // TOOLTIP FX
                y = label(y, "Tooltip Effects");
                y = toggle(x, y, w, "Tooltip Animation Enabled", cfg.tooltipFxEnabled, v -> { cfg.tooltipFxEnabled = v; saveConfig(); });
                y += 8;
                y = info(x, y, "Tooltips smoothly fade + slide up when hovering items.");
                y = info(x, y, "Works on all item tooltips in inventory.");
            }
            case 5 -> { // HOTBAR FX
                y = label(y, "Hotbar FX");
                y = toggle(x, y, w, "Hotbar FX Enabled", cfg.hotbarFxEnabled, v -> { cfg.hotbarFxEnabled = v; saveConfig(); });
                y += 8;
                y = label(y, "Effects:");
                y = toggle(x, y, w, "Scroll Animation  (hotbar bounces on slot change)", cfg.hotbarScrollAnim, v -> { cfg.hotbarScrollAnim = v; saveConfig(); });
                y += 8;
                y = info(x, y, "Scroll the hotbar to see the bounce effect.");
                y = info(x, y, "Makes item switching feel more responsive and alive.");
            }
        }

        // Overflow beyond the visible height, e.g. content ending at y 400 with contentH 332 gives
        // 400 + 8 - 332 = 76.
        maxScrollY = Math.max(0, y + 8 - contentH());
        // Re-clamps the kept scroll position so a shorter rebuilt tab cannot leave it past the
        // end.
        scrollY = Math.max(0, Math.min(scrollY, maxScrollY));
    }

    private void saveConfig()
    {
        JalteDex.CONFIG.save();
    }

    // ===== widget adders =====
    private int label(int y, String t)
    {
        // Labels ignore the caller's x and always sit at rx 6; the 17-pixel step leaves room for
        // the separator drawn under them.
        Widget w=new Widget(); w.type=Widget.LBL; w.rx=6; w.ry=y; w.rw=PW-16; w.rh=11; w.text=t;
        widgets.add(w); return y+17;
    }
    private int info(int x, int y, String t)
    {
        Widget w=new Widget(); w.type=Widget.INF; w.rx=x; w.ry=y; w.rw=PW-16; w.rh=10; w.text=t;
        widgets.add(w); return y+13;
    }
    private int toggle(int x, int y, int rw, String t, boolean val, Consumer<Boolean> cb)
    {
        // The one-element array gives the lambda a mutable state that persists across clicks;
        // togOn is updated as well, so the pill redraws right away without a rebuild.
        boolean[] st={val};
        Widget w=new Widget(); w.type=Widget.TOG; w.rx=x; w.ry=y; w.rw=rw; w.rh=20; w.text=t; w.togOn=val;
        w.click=()->{ st[0]=!st[0]; w.togOn=st[0]; cb.accept(st[0]); };
        widgets.add(w); return y+23;
    }
    private int slider(int x, int y, int rw, float val, float min, float max, Consumer<Float> cb)
    {
        // Sliders get no click action; their value is driven from rContent while dragSlider points
        // at them.
        Widget w=new Widget(); w.type=Widget.SLD; w.rx=x; w.ry=y; w.rw=rw; w.rh=20; w.sVal=val; w.sMin=min; w.sMax=max; w.slide=cb;
        widgets.add(w); return y+25;
    }
    private void button(int rx,int ry,int rw,int rh,String t,boolean sel,Runnable cb)
    {
        // Returns no y because the caller lays out button grids itself.
        Widget w=new Widget(); w.type=Widget.BTN; w.rx=rx; w.ry=ry; w.rw=rw; w.rh=rh; w.text=t; w.btnSel=sel; w.click=cb;
        widgets.add(w);
    }

    // ==================== RENDER ====================
    @Override public void m_88315_(GuiGraphics g, int mx, int my, float dt)
    {
        // A pending rebuild runs here only when no slider is being dragged, since build() would
        // replace that slider mid-drag.
        if (needRebuild && dragSlider==null) build();
        this.m_280273_(g);

        // Open animation
        float at = easeOutBack(Math.min(1f, (System.currentTimeMillis()-openTime)/200f));
        // at climbs from 0 to 1 over 200 ms and overshoots midway (about 1.09 at t = 0.5); the
        // transforms below scale everything about the panel centre cx, cy by that factor.
        float cx=px+PW/2f, cy=py+PH/2f;
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(cx,cy,0); g.m_280168_().m_85841_(at,at,1); g.m_280168_().m_252880_(-cx,-cy,0);

        // The draw order sets the layering: panel background first, then header and tabs, then the
        // clipped content, with scrollbar and footer on top.
        rPanel(g); rHeader(g); rTabs(g,mx,my); rContent(g,mx,my); rScrollbar(g); rFooter(g,mx,my);

        g.m_280168_().m_85849_();
    }

    private void rPanel(GuiGraphics g)
    {
        // Shadow
        g.m_280509_(px+3,py+3,px+PW+3,py+PH+3,0xAA000000);
        // BG
        g.m_280509_(px,py,px+PW,py+PH,0xFF0D1117);
        // Outer border
        box(g,px,py,PW,PH,0xFF30363D);
        // Inner border
        box(g,px+1,py+1,PW-2,PH-2,0xFF161B22);
    }

    private void rHeader(GuiGraphics g)
    {
        int ac=TAB_COLORS[tab];
        g.m_280509_(px,py,px+PW,py+HEADER_H,0xFF13171F);
        // animated top line
        float p=(float)(0.55+0.45*Math.sin(System.currentTimeMillis()*0.003));
        // p swings between 0.1 and 1.0, so the top line's alpha pulses between 25 and 255 while
        // its RGB is the tab accent.
        g.m_280509_(px,py,px+PW,py+2,((int)(p*255)<<24)|(ac&0xFFFFFF));

        g.m_280137_(f_96547_,"§f§lBASIC IMPROVED",px+PW/2,py+5,0xFFE6EDF3);
        g.m_280137_(f_96547_,"§7v2.0  |  §fby §b§lORBIT",px+PW/2,py+16,0xFF58A6FF);
        // separator below header
        g.m_280509_(px+6,py+HEADER_H-1,px+PW-6,py+HEADER_H,0xFF21262D);
    }

    private void rTabs(GuiGraphics g, int mx, int my)
    {
        // Integer tab width, e.g. PW 360 gives 60 per tab; any remainder pixels at the right
        // belong to no tab.
        int ty=py+HEADER_H, tw=PW/TABS.length;
        g.m_280509_(px,ty,px+PW,ty+TAB_H,0xFF0D1117);

        for(int i=0;i<TABS.length;i++)
        {
            int tx=px+i*tw;
            boolean hov=mx>=tx&&mx<tx+tw&&my>=ty&&my<ty+TAB_H;
            boolean act=i==tab;

            int bg=act?0xFF161B22:(hov?0xFF111518:0xFF0D1117);
            g.m_280509_(tx,ty,tx+tw,ty+TAB_H,bg);

            // Active tab: colored bottom border
            if(act)
            {
                g.m_280509_(tx,ty+TAB_H-2,tx+tw,ty+TAB_H,TAB_COLORS[i]);
            }

            int col=act?TAB_COLORS[i]:(hov?0xFFCDD9E5:0xFF6E7681);
            g.m_280137_(f_96547_, (act?"§l":"")+TABS[i],tx+tw/2,ty+7,col);

            // left separator
            if(i>0) g.m_280509_(tx,ty+4,tx+1,ty+TAB_H-4,0xFF21262D);
        }
        // bottom separator
        g.m_280509_(px,ty+TAB_H,px+PW,ty+TAB_H+1,0xFF21262D);
    }

    private void rContent(GuiGraphics g, int mx, int my)
    {
        // The content rectangle stops 6 pixels short of the right edge to leave the scrollbar
        // column free.
        int cl=px+1, ct=py+TOP_PAD, cr=px+PW-6, cb=py+PH-BOT_PAD;
        g.m_280509_(cl,ct,cr,cb,0xFF0B0F14);

        // scissor
        double sc=Minecraft.m_91087_().m_91268_().m_85449_();
        int wh=Minecraft.m_91087_().m_91268_().m_85442_();
        // RenderSystem.enableScissor takes window pixels measured from the bottom, so GUI
        // coordinates are multiplied by sc and the bottom edge cb is flipped against wh.
        RenderSystem.enableScissor((int)(cl*sc),(int)(wh-cb*sc),(int)((cr-cl)*sc),(int)((cb-ct)*sc));

        int ac=TAB_COLORS[tab];

        // This loops over a copy because a click or slide callback can change state that leads to
        // build(), which clears and refills widgets.
        for(Widget w:new ArrayList<>(widgets))
        {
            // Converts the widget's relative position to the screen, subtracting the scroll
            // offset.
            int ax=px+6+w.rx, ay=py+TOP_PAD+w.ry-(int)scrollY;
            // Skips widgets entirely above or below the visible band; the scissor clips those only
            // partly visible.
            if(ay+w.rh<ct||ay>cb) continue;
            boolean hov=mx>=ax&&mx<ax+w.rw&&my>=ay&&my<ay+w.rh;

            if(w==dragSlider&&w.type==Widget.SLD)
            {
                // Slider dragging is applied here each frame from the mouse position: e.g. zoom
                // (1.5–20) at pct 0.5 gives 10.75, rounded to one decimal as 10.8; ranges of 50 or
                // more, such as 60–600 ms, round to whole numbers.
                float pct=Math.max(0,Math.min(1,(mx-ax-2f)/(w.rw-4f)));
                float nv=w.sMin+pct*(w.sMax-w.sMin);
                nv=(w.sMax-w.sMin>=50)?Math.round(nv):Math.round(nv*10f)/10f;
                // The callback, and with it the config save, fires only when the rounded value
                // actually changes.
                if(nv!=w.sVal){w.sVal=nv; if(w.slide!=null)w.slide.accept(nv);}
            }

            switch(w.type)
            {
                case Widget.LBL ->
                {
                    // accent left bar
                    g.m_280509_(ax-2,ay+1,ax,ay+10,ac);
                    g.m_280056_(f_96547_,"§l"+w.text,ax+3,ay+1,ac,false);
                    // thin separator under label
                    g.m_280509_(ax,ay+12,ax+w.rw,ay+13,0xFF1C2128);
                }
                case Widget.INF ->
                    g.m_280056_(f_96547_,"§7"+w.text,ax+4,ay,0xFF6E7681,false);

                case Widget.TOG ->
                {
                    boolean on=w.togOn;
                    // Row bg
                    g.m_280509_(ax,ay,ax+w.rw,ay+w.rh,hov?0xFF1A1F27:0xFF13181F);
                    box(g,ax,ay,w.rw,w.rh,hov?ac:0xFF21262D);
                    // Label
                    g.m_280056_(f_96547_,w.text,ax+8,ay+(w.rh-8)/2,on?0xFFE6EDF3:0xFF6E7681,false);
                    // Pill toggle
                    int tpx=ax+w.rw-34, tpy=ay+(w.rh-12)/2;
                    g.m_280509_(tpx,tpy,tpx+26,tpy+12,on?0xFF1A6FEB:0xFF2D333B);
                    g.m_280509_(on?tpx+15:tpx+2,tpy+1,on?tpx+24:tpx+11,tpy+11,0xFFFFFFFF);
                    g.m_280056_(f_96547_,on?"§aON":"§8OFF",tpx+28,tpy+2,0xFFFFFFFF,false);
                }

                case Widget.SLD ->
                {
                    float pct=(w.sVal-w.sMin)/(w.sMax-w.sMin);
                    // fw is the filled width and also the handle's left offset, e.g. pct 0.5 on rw
                    // 340 gives 168.
                    int fw=(int)((w.rw-4)*pct);
                    g.m_280509_(ax,ay+8,ax+w.rw,ay+13,0xFF21262D);
                    if(fw>0) g.m_280509_(ax+2,ay+8,ax+2+fw,ay+13,ac);
                    g.m_280509_(ax+fw,ay+4,ax+fw+8,ay+17,0xFFCDD9E5);
                    box(g,ax+fw,ay+4,8,13,ac);
                    // The displayed precision follows the same 50-wide rule used when rounding the
                    // value.
                    String sv=(w.sMax-w.sMin>=50)?String.format("%.0f",w.sVal):String.format("%.1f",w.sVal);
                    g.m_280137_(f_96547_,"§f"+sv,ax+w.rw/2,ay,0xFFCDD9E5);
                }

                case Widget.BTN ->
                {
                    boolean sel=w.btnSel;
                    g.m_280509_(ax,ay,ax+w.rw,ay+w.rh,sel?0xFF1A3A5C:(hov?0xFF1A1F27:0xFF13181F));
                    box(g,ax,ay,w.rw,w.rh,sel?ac:(hov?0xFF444C56:0xFF21262D));
                    g.m_280137_(f_96547_,(sel?"§l✔ ":"")+w.text,ax+w.rw/2,
                                         ay+(w.rh-8)/2,sel?ac:(hov?0xFFCDD9E5:0xFF8B949E));
                }
            }
        }
        RenderSystem.disableScissor();
    }

    private void rScrollbar(GuiGraphics g)
    {
        // No scrollbar is drawn when the content fits.
        if(maxScrollY<=0) return;
        int sx=px+PW-5, sy1=py+TOP_PAD+2, sy2=py+PH-BOT_PAD-2, sh=sy2-sy1;
        g.m_280509_(sx,sy1,sx+3,sy2,0xFF21262D);
        // The thumb is proportional to the visible share with a 16-pixel minimum, e.g. track 328,
        // contentH 332, maxScrollY 100 gives (int)(328 × 332 / 432) = 252.
        int th=Math.max(16,(int)(sh*(float)contentH()/Math.max(1,contentH()+maxScrollY)));
        // The thumb travels over the track length minus its own height, in proportion to scrollY /
        // maxScrollY.
        int ty=sy1+(int)((sh-th)*(scrollY/Math.max(1,maxScrollY)));
        g.m_280509_(sx,ty,sx+3,ty+th,TAB_COLORS[tab]);
    }

    private void rFooter(GuiGraphics g, int mx, int my)
    {
        int ac=TAB_COLORS[tab];
        // Close button
        int bx=px+PW/2-50, by=py+PH-BOT_PAD+3;
        boolean ch=mx>=bx&&mx<bx+100&&my>=by&&my<by+CLOSE_H;
        g.m_280509_(bx,by,bx+100,by+CLOSE_H,ch?0xFF1A1F27:0xFF13181F);
        box(g,bx,by,100,CLOSE_H,ch?ac:0xFF30363D);
        g.m_280137_(f_96547_,(ch?"§l":"§8")+"✕  Close",bx+50,by+5,ch?ac:0xFF555F6D);

        // Footer separator
        int fy=py+PH-FOOTER_H;
        g.m_280509_(px,fy,px+PW,fy+1,0xFF21262D);
        g.m_280509_(px,fy+1,px+PW,py+PH,0xFF0D1117);

        g.m_280056_(f_96547_,"§7by §f§lO§b§lR§3§lB§2§lI§a§lT",px+PW-76,py+PH-13,0xFFFFFFFF,false);
        g.m_280056_(f_96547_,"§8[B]/[Esc]",px+7,py+PH-13,0xFF30363D,false);
    }

    // ===== INPUT =====
    @Override public boolean m_6375_(double mx, double my, int btn)
    {
        // Only button 0 is handled; other buttons return false.
        if(btn!=0) return false;

        // Tabs
        int ty=py+HEADER_H,tw=PW/TABS.length;
        if(my>=ty&&my<ty+TAB_H&&mx>=px&&mx<px+PW){
            // Tab index comes from the horizontal offset, e.g. mx - px = 130 with tw 60 gives tab
            // 2.
            int idx=(int)((mx-px)/tw);
            // Clicking the already active tab falls through to the checks below; switching tabs
            // resets the scroll position before rebuilding.
            if(idx>=0&&idx<TABS.length&&idx!=tab){tab=idx;scrollY=0;build();return true;}
        }
        // Close
        int bx=px+PW/2-50,by=py+PH-BOT_PAD+3;
        // Same 100-pixel close button rectangle as drawn in rFooter; m_7379_ is also what the key
        // handler calls.
        if(mx>=bx&&mx<bx+100&&my>=by&&my<by+CLOSE_H){m_7379_();return true;}
        // Scrollbar
        if(maxScrollY>0&&mx>=px+PW-5&&mx<px+PW){sbDrag=true;return true;}

        int ct=py+TOP_PAD,cb=py+PH-BOT_PAD;
        // Clicks above or below the content band reach no widget.
        if(my<ct||my>cb) return false;

        for(Widget w:new ArrayList<>(widgets))
        {
            int ax=px+6+w.rx,ay=py+TOP_PAD+w.ry-(int)scrollY;
            if((int)mx>=ax&&(int)mx<ax+w.rw&&(int)my>=ay&&(int)my<ay+w.rh)
            {
                if(w.type==Widget.TOG){w.click.run();return true;}
                if(w.type==Widget.BTN){w.click.run();return true;}
                // Pressing on a slider only arms the drag; the value itself is set during drawing
                // from the mouse position.
                if(w.type==Widget.SLD){dragSlider=w;return true;}
            }
        }
        return false;
    }

    @Override public boolean m_7979_(double mx, double my, int btn, double dx, double dy)
    {
        if(sbDrag&&maxScrollY>0){
            int sy1=py+TOP_PAD+2,sy2=py+PH-BOT_PAD-2;
            // Maps the pointer linearly over the track, so the top of the track gives 0 and the
            // bottom gives maxScrollY, clamped to that range.
            scrollY=Math.max(0,Math.min(maxScrollY,(float)(my-sy1)/Math.max(1,sy2-sy1)*maxScrollY));
            return true;
        }
        // Returns true while a slider drag is active so the event counts as handled, even though
        // the slider moves during drawing.
        return dragSlider!=null;
    }

    @Override public boolean m_6348_(double mx, double my, int btn)
    {
        sbDrag=false;
        // Ending a slider drag runs the rebuild that was held back, so labels pick up the final
        // value.
        if(dragSlider!=null){dragSlider=null;if(needRebuild)build();return true;}
        return false;
    }

    @Override public boolean m_6050_(double mx, double my, double d)
    {
        // Each unit of d moves the content 14 pixels, with positive d scrolling toward the top,
        // clamped to 0..maxScrollY.
        scrollY=Math.max(0,Math.min(maxScrollY,(float)(scrollY-d*14)));
        return true;
    }

    @Override public boolean m_7933_(int k, int s, int m)
    {
        // Escape and B both close the screen through m_7379_; other keys go to the superclass.
        if(k==GLFW.GLFW_KEY_ESCAPE||k==GLFW.GLFW_KEY_B){m_7379_();return true;}
        return super.m_7933_(k,s,m);
    }
    @Override public boolean m_7043_(){return false;}

    // ===== UTILS =====
    private void box(GuiGraphics g,int x,int y,int w,int h,int c)
    {
        // Draws a 1-pixel outline as four strips (top, bottom, left, right) inside the w×h
        // rectangle.
        g.m_280509_(x,y,x+w,y+1,c); g.m_280509_(x,y+h-1,x+w,y+h,c);
        g.m_280509_(x,y,x+1,y+h,c); g.m_280509_(x+w-1,y,x+w,y+h,c);
    }
    private String formatOneDecimal(float v){return String.format("%.1f",v);}
    /**
     * Back-eased curve: t = 0 gives 0, it peaks above 1 before settling, and any t ≥ 1 returns
     * exactly 1 so the panel ends at full size.
     */
    private static float easeOutBack(float t){
        if(t>=1)return 1;
        float c=1.70158f,f=t-1;
        return 1+(c+1)*f*f*f+c*f*f;
    }
}
