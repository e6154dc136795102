package com.selleria.ratutor.ui.activities;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.models.overlayModel.OverlayModel;
import com.selleria.ratutor.models.serieModels.Image;
import com.selleria.ratutor.models.serieModels.ImageOverlay;
import com.selleria.ratutor.models.serieModels.Overlay;
import com.selleria.ratutor.parserEntites.SerieParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {


    private ActivityCaseViewBinding mBinding;
    private String dragged_type;
    private int dragged_position;
    private SerieImageAdapter serieImageAdapter;
    private final ArrayList<File> simpleFileList = new ArrayList<>();

    private boolean isSplit;
    /**
     * These pick the target pane only while isSplit is set.
     */
    boolean upper_split,lower_split;

    /**
     * Both button states use the same drawable; only the multiply tint and whether the layout
     * takes clicks differ.
     */
    private void disableOverlayBtn() {
        mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activate);
        mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(this, R.color.dimmed_overlay), PorterDuff.Mode.MULTIPLY);
        mBinding.showOverlayLayout.setEnabled(false);
    }

    private void enableOverlayBtn() {
        mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activate);
        mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(this, R.color.light_overlay), PorterDuff.Mode.MULTIPLY);
        mBinding.showOverlayLayout.setEnabled(true);
    }

    /**
     * position indexes simpleFileList and must be within its bounds; serieParser is expected to be
     * already filled.
     */
    private void readSerieParserDetail(int position, SerieParser serieParser) {
        Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser images:" + serieParser.getImageArrayList());
        Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser: filePath:" + simpleFileList.get(position).getAbsolutePath());
        ArrayList<Image> images = serieParser.getImageArrayList();
        ArrayList<Overlay> overlays = serieParser.getOverlayArrayList();
        ArrayList<Overlay> overlayArrayList = new ArrayList<>();

        for (int x = 0; x < images.size(); x++) {
            Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser:image name:" + images.get(x).getFilename());
            Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser:image filelistName:" + simpleFileList.get(position).getName());
            // Images are matched to the selected file by bare file name, not path. Each match
            // replaces what the view shows, so with duplicate names the last one wins.
            if (simpleFileList.get(position).getName().equals(images.get(x).getFilename())) {
                // The one list is emptied for each matching image so overlays of an earlier match
                // do not carry over.
                overlayArrayList.clear();
                ArrayList<ImageOverlay> imageOverlays = images.get(x).getImageOverlayArrayList();
                if (imageOverlays.size() > 0) {
                    for (int y = 0; y < imageOverlays.size(); y++) {
                        for (int z = 0; z < overlays.size(); z++) {
                            // Overlays are resolved by id against the serie-level list; if several
                            // overlays share an id, each one is added.
                            if (imageOverlays.get(y).getId().equals(overlays.get(z).getId())) {
                                Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser:image overlay list size:" + overlays.get(z).getLabel());
                                overlayArrayList.add(overlays.get(z));
                            }
                        }
                    }
                }
                OverlayModel overlayModel = new OverlayModel(overlayArrayList, images.get(x));

                // The upper pane takes precedence when both split flags are set; with neither set,
                // nothing is shown.
                if (isSplit) {
                    if (upper_split)
                        mBinding.upperIntroSerieImageView.setImage(overlayModel);
                    else if (lower_split)
                        mBinding.bottomIntroSerieImageView.setImage(overlayModel);
                } else {
                    mBinding.upperIntroSerieImageView.setImage(overlayModel);
                }
            }
        }
    }

    /**
     * Parses the serie XML with serieParser as the SAX content handler and returns that handler.
     */
    private SerieParser parseSerie(File serieXmlFile) {
        SerieParser serieParser = new SerieParser();
        Log.i("CaseViewActivity", "parseSerieXML: SerieXmlFile:" + serieXmlFile.getAbsolutePath());
        try {
            FileInputStream fileInputStream = new FileInputStream(serieXmlFile);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            // Do not resolve external entities; ignore parsers that lack these features
            try {
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            reader.setContentHandler(serieParser);
            reader.parse(new InputSource(fileInputStream));

            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("CaseViewActivity", "parseXML: e:" + e.getLocalizedMessage());
        }
        // On any parse or I/O failure the error is only logged, and the caller still gets the
        // parser with whatever it collected before the failure, possibly nothing.
        return serieParser;
    }


    /**
     * Hands drops on the upper pane to the adapter tagged "upper".
     */
    class UpperMyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            final int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Position and type are read as they stand when the drop arrives, not when the
                    // drag began.
                    serieImageAdapter.dropListener(dragged_position, "upper", dragged_type);
                    Log.i("CaseViewActivity", "onDrag:xxx upper drop");
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
            }
            // to continue the Drag&Drop operation
            return true;
        }
    }

    /**
     * Hands drops on the bottom pane to the adapter tagged "bottom".
     */
    class BottomMyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            final int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                    break;

                case DragEvent.ACTION_DROP:
                    Log.i("CaseViewActivity", "onDrag:xxx bottom drop");
                    serieImageAdapter.dropListener(dragged_position, "bottom", dragged_type);
                    break;

                case DragEvent.ACTION_DRAG_LOCATION:
                    break;

                // Cancel the drag.
                case DragEvent.ACTION_DRAG_ENDED:
                    // Reached on every drag end this view sees, whether the drop landed here or
                    // not.
                    v.cancelDragAndDrop();

                    break;
            }
            // Returning true keeps this view receiving the rest of the drag's events, including
            // the drop.
            return true;
        }
    }


}
