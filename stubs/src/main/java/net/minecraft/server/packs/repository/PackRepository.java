// Stand-in for Minecraft's PackRepository (with Forge's addPackFinder): the packs its sources offer.
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.server.packs.PackResources;

public class PackRepository {
    private final List<RepositorySource> sources = new ArrayList<>();

    public void addPackFinder(RepositorySource source) { sources.add(source); }

    /** The required packs opened, bottom first: the stand-in has no pack screen to pick others. */
    public List<PackResources> openAllSelected() {
        List<Pack> packs = new ArrayList<>();
        sources.forEach(source -> source.m_7686_(packs::add));
        return packs.stream().filter(Pack::isRequired)
                .sorted(Comparator.comparing(pack -> pack.getDefaultPosition() == Pack.Position.TOP))
                .map(Pack::open).toList();
    }
}
