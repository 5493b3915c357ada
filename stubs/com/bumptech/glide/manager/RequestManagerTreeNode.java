// Stand-in for Glide's RequestManagerTreeNode: the place of a request manager among its owner's.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
