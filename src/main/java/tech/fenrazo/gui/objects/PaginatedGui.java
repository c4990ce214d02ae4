/*
 * Splits a list of GuiItems into Gui pages, each with rows of items, an optional border row
 * beneath them and a bottom navigation row holding back and next arrows. The constructor builds
 * the arrow and border items before setItems makes the pages, so createPage can place them. Each
 * player's zero-based page index is kept in viewerPages, which the arrows change before reopening
 * the view through open.
 */
package tech.fenrazo.gui.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import lombok.Data;

import org.bukkit.Material;
import org.bukkit.entity.Player;

import tech.fenrazo.gui.exceptions.InventoryExceedsSizeException;

@Data
public class PaginatedGui {

    private HashMap<UUID, Integer> viewerPages = new HashMap<>();
    private List<Gui> pages = new ArrayList<>();
    private List<GuiItem> items;
    private GuiItem borderItem, pageBrowseNextItem, pageBrowseBackItem;

    private int rowsPerPage, itemsPerPage;
    private String pageName;
    private boolean showBorder;

    public PaginatedGui(List<GuiItem> items, int pageFillSize, boolean showBorder, String pageName) throws InventoryExceedsSizeException {
        this.items = items;

        pageBrowseNextItem = pageBrowseItem(PageGo.NEXT);
        pageBrowseBackItem = pageBrowseItem(PageGo.BACK);
        borderItem = borderItem();

        // Allowed item rows are 1 to 4 with a border and 1 to 5 without, so a page never exceeds 6
        // rows.
        if (pageFillSize < 1 || pageFillSize > 4 + (showBorder ? 0 : 1)) throw new InventoryExceedsSizeException(this.getClass());

        // Item rows plus the border row plus the navigation row, e.g. 3 item rows with a border
        // give 5 rows.
        this.rowsPerPage = pageFillSize + (showBorder ? 1 : 0) + 1;
        this.pageName = pageName;
        this.showBorder = showBorder;
        this.itemsPerPage = pageFillSize * 9;

        if (items != null) setItems(items);
    }

    public void setItems(List<GuiItem> items) {
        // Set before pages are built because createPage reads items.size() to decide on the next
        // arrow.
        this.items = items;

        Gui page = null;
        int currentPage;

        for (int i = 0; i < items.size(); i++) {

            currentPage = i / itemsPerPage;

            // A new page starts at every multiple of itemsPerPage; with 27 per page, item 30 lands
            // on page index 1, slot 3.
            if (i % itemsPerPage == 0) {
                page = createPage(1 + currentPage);
                pages.add(page);
            }

            page.addItem(this.items.get(i), i - (currentPage * itemsPerPage));
        }
    }

    public Gui createPage(int pageNumber) {
        Gui page = new Gui(rowsPerPage, "Page " + pageNumber + " - " + pageName);

        if (showBorder) {
            // Fill the row below the items with the border item
            for (int i = itemsPerPage; i < itemsPerPage + 9; i++) page.addItem(borderItem, i);
        }

        if (pageNumber > 1)
        {
            // The back arrow takes the first slot of the navigation row, which sits one row lower
            // when a border is shown.
            page.addItem(pageBrowseBackItem, itemsPerPage + (showBorder ? 9 : 0));
        }

        // Only pages before the last get a next arrow; 30 items at 27 per page make 2 pages, so
        // only page 1 has one.
        if (pageNumber < Math.ceil(items.size() / (double)itemsPerPage)) {
            page.addItem(pageBrowseNextItem,itemsPerPage + (showBorder ? 9 : 0) + 8);
        }

        return page;
    }

    public GuiItem borderItem() {
        return GuiItem.create()
                .material(Material.BLACK_STAINED_GLASS_PANE)
                .displayName("§c---")
                .leftClickAction((item, event) -> event.getWhoClicked().closeInventory())
                .build();
    }

    public GuiItem pageBrowseItem(PageGo pageGo) {
        return GuiItem.create()
                .material(Material.ARROW)
                .displayName("§a" + pageGo.toString().toUpperCase())
                .leftClickAction((item, event) -> {
                    // Shifts the clicker's stored index by one, treating an unknown player as on
                    // page 0.
                    viewerPages.put(event.getWhoClicked().getUniqueId(), viewerPages.getOrDefault(event.getWhoClicked().getUniqueId(), 0) + (pageGo == PageGo.NEXT ? 1 : -1));
                    open((Player)event.getWhoClicked());
                })
                .build();
    }

    public void open(Player player) {
        int pageToOpen = 0;
        if (viewerPages.containsKey(player.getUniqueId())) pageToOpen = viewerPages.get(player.getUniqueId());
        // With no items no page was built, so the first page is made empty.
        if (pages.isEmpty()) pages.add(createPage(1));
        player.openInventory(pages.get(pageToOpen).getInventory());
    }

    public void open(Player player, int page) {
        // Stores the chosen index so later arrow clicks move on from this page.
        viewerPages.put(player.getUniqueId(), page);
        if (pages.isEmpty()) pages.add(createPage(1));
        player.openInventory(pages.get(page).getInventory());
    }
}
