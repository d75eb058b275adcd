package com.jaltedex.client.font;

import com.jaltedex.JalteDex;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;

import org.jetbrains.annotations.Nullable;

// Логика: кастомный PackResources — подменяем default шрифт сгенерированным,
// оригинал в jar мода не трогаем.
public class DynamicFontResourcePack implements PackResources {

    private final String packId;

    public DynamicFontResourcePack(String packId) {
        // Логика: packId — идентификатор пака
        this.packId = packId;
    }

    // -- Корневые файлы (root resources) — не используются
    @Nullable
    @Override
    public IoSupplier<InputStream> m_8017_(String... elements) {
        return null;
    }

    // -- Virtual ресурсы — возвращаем наш patched default.json и PNG-файлы
    @Nullable
    @Override
    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation loc) {
        if (type != PackType.CLIENT_RESOURCES) return null;

        String ns = loc.m_135827_();
        String path = loc.m_135815_();

        // Логика: default.json — патченный шрифт с bitmap-провайдером
        if ("minecraft".equals(ns) && "font/default.json".equals(path)) {
            return this::buildFontJson;
        }

        // Логика: PNG шрифта отдаётся как jaltedex:textures/font/styleN.png из кеша
        if ("jaltedex".equals(ns) && path.startsWith("textures/font/style")) {
            int id = parseId(path);
            if (id > 0 && FontGenerator.cacheExists(id)) {
                return () -> {
                    try { return FontGenerator.getPngStream(id); }
                    catch (IOException e) { return null; }
                };
            }
        }

        return null;
    }

    // -- Listing — отдаём наш default.json для namespace minecraft
    @Override
    public void m_8031_(PackType type, String namespace, String prefix,
                        PackResources.ResourceOutput out) {
        if (type != PackType.CLIENT_RESOURCES) return;

        if ("minecraft".equals(namespace)) {
            out.accept(new ResourceLocation("minecraft", "font/default.json"),
                this::buildFontJson);
        }
    }

    @Override
    public Set<String> m_5698_(PackType t) {
        return t == PackType.CLIENT_RESOURCES ? Set.of("minecraft", "jaltedex") : Set.of();
    }

    @Nullable
    @Override
    public <T> T m_5550_(MetadataSectionSerializer<T> d) {
        // Логика: метаданные пака не отдаём
        return null;
    }

    @Override
    public String m_5542_() {
        return packId;
    }

    @Override public void close() {}

    // ── Logic ──────────────────────────────────────────────────────

    private InputStream buildFontJson() {
        int styleId = JalteDex.CONFIG.fontEnabled ? JalteDex.CONFIG.fontStyle : 0;

        // Логика: если PNG для выбранного стиля нет в кеше — ванильный шрифт
        if (styleId > 0 && !FontGenerator.cacheExists(styleId)) {
            JalteDex.LOGGER.warn("[JalteDex] Font cache missing for style "
                + styleId + ", using vanilla");
            styleId = 0;
        }

        String json;
        if (styleId == 0) {
            // Логика: пустой providers → ванильный шрифт
            json = "{\"providers\":[]}";
        } else {
            // Генерим chars[] из CHAR_ROWS — 6 строк по 16 символов
            String chars = buildCharsJson();
            json = "{\"providers\":[{\"type\":\"bitmap\",\"file\":\"jaltedex:font/style"
                + styleId + ".png\",\"ascent\":7,\"height\":9,\"chars\":" + chars + "}]}";
        }

        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }

    private String buildCharsJson() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < FontGenerator.CHAR_ROWS.length; i++) {
            if (i > 0) sb.append(",");
            sb.append("\"");
            for (char c : FontGenerator.CHAR_ROWS[i].toCharArray()) {
                if (c == '"')      sb.append("\\\"");
                else if (c == '\\') sb.append("\\\\");
                else if (c == '\0') sb.append("\\u0000");
                else                sb.append(c);
            }
            sb.append("\"");
        }
        return sb.append("]").toString();
    }

    private int parseId(String path) {
        try {
            // textures/font/styleN.png → N
            return Integer.parseInt(path.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            return -1;
        }
    }
}
