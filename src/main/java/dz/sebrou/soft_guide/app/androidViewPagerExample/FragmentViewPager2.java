/*
 * Shows one info topic in a WebView and lets the user search it, favourite it and share it.
 * onCreateView wraps the HTML fragment from the arguments in a full page whose stylesheet comes
 * from the app assets. If a search term came in, every match is highlighted once the page has
 * loaded. onCreateOptionsMenu sets the action bar title from the parent category, sets up a
 * favourite star keyed on id_info, adds a SearchView that drives WebView find, and adds a share
 * action whose text is the HTML with tags removed. The search listeners share the webView field
 * and the flag array.
 */
package dz.sebrou.soft_guide.app.androidViewPagerExample;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.solmenix.Category_prog;
import com.solmenix.DatabaseHelper;
import com.solmenix.Fav_list;

import dz.sebrou.soft_guide.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;

public class FragmentViewPager2 extends Fragment {

    /**
     * Null when the share item has no action provider.
     */
    public ShareActionProvider mShareActionProvider;
    DatabaseHelper dbHelper = null;
    /**
     * id_info keys the favourite rows and id_parent selects the title's category; both come from
     * the arguments in onCreateView, so the menu code needs the view to be created first.
     */
    public Integer id_info ;
    public Integer id_parent ;
    // variable used when searching
    final boolean[] flag = {false};
    public   Integer current_item ;
    // get webview
    public WebView webView;
    /**
     * The raw fragment, kept so getDefaultShareIntent can turn it into plain text.
     */
    String htmlText;
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {


        final View v = inflater.inflate(R.layout.fragment_main_frag2, container,
                false);
        final Context context = getActivity();
        setHasOptionsMenu(true);
             id_parent = getArguments().getInt("id_parent") ;
           id_info = getArguments().getInt("id_info") ;
         htmlText = getArguments().getString("info_html");
        // The stylesheet link is relative and resolves against the asset base URL passed to
        // loadDataWithBaseURL below.
        String htmlPage = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">" +
                "\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>" +
                "\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
                "\n<link href=\"css_fonts.css\" rel=\"stylesheet\" type=\"text/css\" /><body>"+htmlText+"</body></html>";
        webView = (WebView) v.findViewById(R.id.webView);
        // clearHistory runs before the load, so back navigation inside the WebView starts with
        // this page.
        webView.clearHistory();
        webView.getSettings().setBuiltInZoomControls(true);

        // set typeface
      Typeface   tf = Typeface.createFromAsset(context.getAssets(),
                "fonts/hacentypo.ttf");
        webView.getSettings().setFixedFontFamily(String.valueOf(tf));

        // Hardware layer from KitKat onward, software layer on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // With the asset folder as base, relative links in the page such as css_fonts.css load
        // from the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlPage, "text/html","utf-8" ,  null);
        final String searchText = getArguments().getString("searchtext") ;
        // When searchtext equals this literal, no client is set and nothing is highlighted; any
        // other value is searched once loading ends.
        if("10x91".equals(getArguments().getString("searchtext"))){

        }else{
           webView.setWebViewClient(new WebViewClient() {
            // Highlighting waits for the page to finish, since the text to match only exists after
            // the load; a null or empty term is skipped.
            public void onPageFinished(WebView view, String url) {
                if(searchText != null){
                if(!searchText.equals("")){
                    webView.findAllAsync(searchText);}
                }
            }
        });

        }

        AssetManager am = getActivity().getAssets();
        // reads the general info asset; its content is not used
        try {
            InputStream is = am.open("info_generale.html");

            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }



        // Tags the root view with the pager position from the arguments.
        v.setTag(getArguments().getInt("position"));


        return v;
    }

    /**
     * The bundle keys must match the ones read in onCreateView; the ints are read back with
     * getInt, which gives 0 when a key is absent.
     */
    public static Fragment newInstance(String htmlText, String searchtext, int position,int id_info,int id_parent) {
        FragmentViewPager2 f = new FragmentViewPager2();
        Bundle args = new Bundle();
        args.putString("info_html", htmlText);
        args.putString("searchtext", searchtext);
        args.putInt("position", position);
        args.putInt("id_info", id_info);
        args.putInt("id_parent", id_parent);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


        inflater.inflate(R.menu.share_action_provider2, menu);

        final MenuItem star_but = menu.findItem(R.id.fav2);


        dbHelper = new DatabaseHelper(getActivity(),getActivity().getFilesDir().getAbsolutePath());
        // getCategory must return at least one row for id_parent, since get(0) is called on the
        // result without a check.
        List<Category_prog> title_name = dbHelper.getCategory(id_parent,10121991);
        String title = title_name.get(0).getName();
        // The cast requires the host activity to be an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }


        // No favourite row for this id with 2 means the outline star; otherwise the filled star.
        List<Fav_list> fav = dbHelper.getFav(id_info,2);
        if(fav.size() == 0){
            star_but.setIcon(R.drawable.ic_star_border_white_48dp);
        }
        else{
            star_but.setIcon(R.drawable.ic_star_white_48dp);
        }
        star_but.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem item){

                // The query runs again on each click so the toggle follows the stored rows;
                // removal deletes only the first matching row by its id.
                List<Fav_list> fav = dbHelper.getFav(id_info,2);
                if(fav.size() ==0){

                    dbHelper.insertFav(id_info,2);
                    star_but.setIcon(R.drawable.ic_star_white_48dp);
                    Toast.makeText(getActivity(), "تم الإضافة إلى المفضلة", Toast.LENGTH_LONG).show();

                }	else {
                    Integer row_fav = fav.get(0).getId_fav();
                    dbHelper.delFav(row_fav);
                    star_but.setIcon(R.drawable.ic_star_border_white_48dp);
                    Toast.makeText(getActivity(), "تم الإزالة من المفضلة", Toast.LENGTH_LONG).show();


                }
                // Returning false leaves the click unconsumed for the normal menu handling.
                return false;
            }


        });


            // search inside the page
            MenuItem menuSearch = menu.findItem(R.id.action_search2);
            final SearchView searchViewAndroidActionBar =
                    (SearchView) MenuItemCompat.getActionView(menuSearch);
            searchViewAndroidActionBar.setQueryHint("بحث في هذا الموضوع");

            if(searchViewAndroidActionBar == null){
                MenuItemCompat.setShowAsAction(menuSearch,MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            }
            if(searchViewAndroidActionBar != null){

                searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Trace for a submit right after typing: flag is false, so findAllAsync
                        // runs again and flag becomes true. A second submit of the same query then
                        // calls findNext and moves to the next match.
                        webView.findAllAsync(query);

                        if(!query.isEmpty()) {
                            if(!flag[0]){
                                webView.findAllAsync(query);
                                flag[0] = true;
                                try {
                                    // setFindIsUp is looked up by reflection; if the lookup or the
                                    // call throws, the Throwable is dropped and the find results
                                    // still stand.
                                    Method m = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                                    m.invoke(webView, true);
                                }catch(Throwable ignored){
                                }
                            }else {
                                webView.findNext(true);
                            }

                        }

                        return false;

                    }
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // A change searches the new text, even right after a submit set the flag.
                        flag[0] = false;
                        if(!newText.isEmpty()) {
                            if(!flag[0]){
                                webView.findAllAsync(newText);
                                flag[0] = true;

                                try {
                                    Method m = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                                    m.invoke(webView, true);
                                }catch(Throwable ignored){
                                }
                            }else {
                                //Find the next one
                                webView.findNext(true);
                            }

                        }
                        // Resetting here means a submit after any typing starts a new find rather
                        // than stepping with findNext.
                        flag[0] = false;


                        return false;





                    }});
                searchViewAndroidActionBar.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        // onClose Event
                        try {
                            Method m = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                            // Closing the SearchView passes false through the same reflective
                            // call; failures are ignored as above.
                            m.invoke(webView, false);
                        }catch(Throwable ignored){
                        }


                        return false;
                    }
                });
            }

            final MenuItem item = menu.findItem(R.id.share2);

            // The share intent is set once here, from the htmlText read in onCreateView.
            mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);

            // Handle case, where mShareActionProvider might be null

            if(mShareActionProvider == null){
                MenuItemCompat.setShowAsAction(item,MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            }

            if (mShareActionProvider != null ) {
                mShareActionProvider.setShareIntent(getDefaultShareIntent());
            }


        super.onCreateOptionsMenu(menu, inflater);
    }
    public Intent getDefaultShareIntent(){
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

        shareIntent.setType("text/plain");
        Spanned htmlT1;
        // fromHtml parses the stored fragment and toString drops the markup, so only plain text is
        // shared.
        htmlT1 = Html.fromHtml(htmlText);
        String body = htmlT1.toString();

        shareIntent.putExtra(Intent.EXTRA_TEXT,body);


        return shareIntent;
    }



}
