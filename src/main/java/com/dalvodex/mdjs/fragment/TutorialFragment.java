/*
 * Builds one tutorial page from three int arguments: a "title" string resource, a "drawable"
 * resource and a "type" index into TutorialType.values(). Pages with an image, or of type WEATHER,
 * SET_LIMIT or SELF_EXCLUSION, use fragment_tutorial with a scrollable title and an optional
 * image. Every other page uses game_tutorial_fragment and shows a PDF from the app assets. That
 * PDF is fixed for BANK_TRANSFER and named after the title resource otherwise.
 */
package com.dalvodex.mdjs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.TutorialType;
import com.dalvodex.mdjs.core.util.helper.AssetHelper;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;

public final class TutorialFragment extends Fragment  {

    /**
     * Taken from the container in onCreateView; it stays null without a container, and the title
     * then keeps its layout typeface.
     */
    private Context context;

    public TutorialFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if(container!=null)
        {
            this.context = container.getContext();
        }

        // Zero stands for "no resource". Without arguments, title and resource stay 0 and type
        // stays null, which leads to the PDF branch.
        int resource = 0;
        int title = 0;

        TutorialType type = null;

        if(getArguments()!=null) {
                title = getArguments().getInt("title");
                resource = getArguments().getInt("drawable");
                // "type" is an enum ordinal; a value outside 0 to values().length - 1 throws
                // ArrayIndexOutOfBoundsException.
                type=TutorialType.values()[getArguments().getInt("type")];
        }

        // Inflate the layout for this fragment
        if(resource != 0 || type == TutorialType.WEATHER || type == TutorialType.SET_LIMIT || type == TutorialType.SELF_EXCLUSION) {
            View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);

            View center = rootView.findViewById(R.id.center);
            final TextView titleView = (TextView) rootView.findViewById(R.id.title);
            if((context!=null))
            {
                titleView.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Light.ttf"));
            }

            ImageView resourceImageView = (ImageView) rootView.findViewById(R.id.logo);
            // setText(int) resolves a string resource, so title must be a valid string id here; 0
            // throws Resources.NotFoundException.
            titleView.setText(title);
            // With an image, the image and the center view are shown; otherwise both are hidden
            // and the title is centred in its RelativeLayout parent.
            if (resource != 0) {
                resourceImageView.setImageResource(resource);
                center.setVisibility(View.VISIBLE);
                resourceImageView.setVisibility(View.VISIBLE);
            } else {
                // hide image
                resourceImageView.setVisibility(View.GONE);
                center.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                params.setMargins(0, 0, 0, 0); // get rid of margins since we are centering
                titleView.setLayoutParams(params);
            }
            // Lets a title longer than the view scroll inside the TextView.
            titleView.setMovementMethod(new ScrollingMovementMethod());
            return rootView;
        }
        else
        {
            // Bank transfer pages always use the fixed asset creditagencies.pdf rather than a name
            // derived from the title.
            if(type == TutorialType.BANK_TRANSFER)
            {
                View rootView = inflater.inflate(R.layout.game_tutorial_fragment, container, false);
                rootView.findViewById(R.id.description);
                PDFView pdfView = (PDFView) rootView.findViewById(R.id.gametutorial_pdf);
                String strTitle = String.format("tutorials/creditagencies.pdf");
                // The PDF loads only when the asset exists; otherwise an empty viewer is returned
                // instead of an error.
                if(AssetHelper.assetExists(this.getContext(),strTitle))
                {
                    pdfView.fromAsset(strTitle).defaultPage(0).load();
                }
                return rootView;
            }
            else
            {
                View rootView = inflater.inflate(R.layout.game_tutorial_fragment, container, false);
                rootView.findViewById(R.id.description);
                PDFView pdfView = (PDFView) rootView.findViewById(R.id.gametutorial_pdf);

                // The asset is named by the title's resource name, e.g. tutorial_generic_en gives
                // "tutorials/tutorial_generic_en.pdf".
                String strTitle = String.format("tutorials/%1$s.pdf", getResources().getResourceEntryName(title));
                // As in the bank transfer branch, a missing asset leaves the PDF viewer empty.
                if(AssetHelper.assetExists(this.getContext(),strTitle))
                {
                    pdfView.fromAsset(strTitle).defaultPage(0).load();
                }
                return rootView;
            }
        }


    }


}
