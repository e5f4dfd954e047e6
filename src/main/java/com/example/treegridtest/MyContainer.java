package com.example.treegridtest;

import com.vaadin.data.Collapsible;
import com.vaadin.data.Item;
import com.vaadin.data.util.HierarchicalContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.vaadin.treegrid.container.Measurable;

/**
 * Item ids are the Object[] arrays themselves. Arrays compare by identity, so every lookup in
 * children, leaves and expandedNodes needs the same array instance.
 */
public class MyContainer extends HierarchicalContainer implements Collapsible, Measurable {

	private static final long serialVersionUID = -7955507934108490762L;

	static final String ITEMS = "Items";

	List<Object[]> rootNodes = new ArrayList<Object[]>();

	Map<Object, List<Object[]>> children = new HashMap<Object, List<Object[]>>();

	Set<Object[]> leaves = new HashSet<Object[]>();

	Map<Object, Boolean> expandedNodes = new HashMap<Object, Boolean>();

	public MyContainer() {
		super();

		/*
		 * Container properties for all the columns. Each property id str, is a
		 * column.
		 */
		this.addContainerProperty(ITEMS, String.class, "");

		/* Add the Item data */
		addData();

		// Only roots go into the container here. Children are inserted when a node is expanded and
		// removed when it collapses.
		for (Object[] r : rootNodes) {
			addItem(r);
		}
	}

	@Override
	public List<Object[]> getChildren(Object parent) {
		return children.get(parent);
	}

	public boolean isLeaf(Object itemId) {
		return leaves.contains(itemId);
	}

	public Item addItem(Object[] values) {
		Item item = super.addItem(values);
		setProperties(item, values);
		return item;
	}

	/**
	 * Set the first value of the array to the item property.
	 * 
	 * @param item
	 *            Item of the properties to set.
	 * @param values
	 *            Values to set to item properties.
	 */
	public void setProperties(Item item, Object[] values) {
		// values must hold at least one element; only the first is shown.
		item.getItemProperty(ITEMS).setValue(values[0]);
	}

	@Override
	public void setCollapsed(Object itemId, boolean collapsed) {
		// The state is recorded before children are added and kept after a collapse, so
		// re-expanding a parent also reopens the descendants that were open.
		expandedNodes.put(itemId, !collapsed);
		if (collapsed) {
			this.removeChildrenRecursively(itemId);
		} else {
			addChildren(itemId);
		}

	}

	public boolean removeChildrenRecursively(Object itemId) {
		boolean success = true;
		Collection<?> childCollection = this.getChildren(itemId);
		if (childCollection != null) {
			Object[] array = childCollection.toArray();
			for (int i = 0; i < array.length; i++) {
				if (!removeItemRecursively(this, array[i])) {
					success = false;
				}
			}
			return success;
		}
		return success;
	}

	/**
	 * Any id not in leaves reports children, including ids never registered.
	 */
	@Override
	public boolean hasChildren(Object itemId) {
		return !isLeaf(itemId);
	}

	@Override
	public boolean isCollapsed(Object itemId) {
		// An id with no entry counts as collapsed.
		return !Boolean.TRUE.equals(expandedNodes.get(itemId));
	}

	@Override
	public int getDepth(Object itemId) {
		int depth = 0;
		while (!isRoot(itemId)) {
			itemId = getParent(itemId);
			depth++;
		}
		return depth;
	}

	/**
	 * itemId needs an entry in children; leaves have none.
	 */
	public void addChildren(Object itemId) {
		Collection<Object[]> children = getChildren(itemId);
		for (Object[] child : children) {
			Object childId = addChildId(child, itemId);
			if (Boolean.TRUE.equals(expandedNodes.get(childId))) {
				addChildren(childId);
			}
		}
	}

	public Object addChildId(final Object[] values, final Object parentId) {
		// Each child is placed directly below the parent, so the stored order ends up reversed:
		// the list a100 to a1 shows as a1 to a100.
		Item item = super.addItemAfter(parentId, values);
		setProperties(item, values);
		setParent(values, parentId);
		return values;
	}

	/**
	 * Add child item to the container.
	 * 
	 * @param parent
	 *            Parent item id.
	 * @param child
	 *            Item id of the child to add.
	 */
	public void addChild(Object parent, Object[] child) {
		if (!children.containsKey(parent)) {
			children.put(parent, new ArrayList<Object[]>());
		}
		children.get(parent).add(child);
	}

	/**
	 * Adds items and initializes the container.
	 */
	public void addData() {
		// 2 items niveau 1
		for (int i = 1; i <= 2; i++) {
			Object[] items = { "" + i };
			// 100 items niveau 2
			for (int j = 100; j >= 1; j--) {
				Object[] itemsChild = { "a" + j };
				leaves.add(itemsChild);
				addChild(items, itemsChild);

			}
			rootNodes.add(items);
		}
	}

}
