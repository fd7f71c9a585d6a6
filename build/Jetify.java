// Build step: rewrites the support-library names in the served SmartRefreshLayout 2.x jars to their AndroidX
// classes, as Android's jetifier does, so the kernel links against the AndroidX libraries of this build.
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Takes two arguments, the input jar path and then the output jar path. It copies every entry in
 * order and rewrites only the .class entries.
 */
public class Jetify {
    public static void main(String[] a) throws Exception {
        Map<String, String> m = new HashMap<>();
        // Each pair maps an internal class name in slash form to its replacement. A key ending in
        // a slash maps a whole package prefix, as the annotation entry does.
        String[][] p = {
            {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
            {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
            {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/annotation/", "androidx/annotation/"}};
        Remapper r = new Remapper() {
            @Override public String map(String n) {
                // A key matches the whole name, a package prefix, or the outer class of a nested
                // class, and the first matching pair wins. For example,
                // android/support/v7/widget/RecyclerView$Adapter becomes
                // androidx/recyclerview/widget/RecyclerView$Adapter. NestedScrollingParentHelper
                // does not match the NestedScrollingParent key, because the character after the
                // key is H, not $.
                for (String[] e : p) if (n.equals(e[0]) || n.startsWith(e[0]) && (e[0].endsWith("/") || n.charAt(e[0].length()) == '$')) return e[1] + n.substring(e[0].length());
                // Names with no matching key, such as platform classes, pass through unchanged.
                return n;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0])); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // With flags 0 the writer keeps the stack sizes and frames it reads from the
                    // input. Renaming types does not change the code, so nothing is recomputed.
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(b).accept(new ClassRemapper(w, r), 0);
                    b = w.toByteArray();
                }
                // The new entry carries only the name, so the input entry's timestamps and other
                // metadata are not copied. Non-class entries are written byte for byte.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
            }
        }
    }
}
