package dz.sebrou.soft_guide.app;

import com.solmenix.Prog_list;

/**
 * One info_generale row: id_info, id_parent and info_html, held by Prog_list's fields of those
 * names.
 */
public class info_generale extends Prog_list {
}
