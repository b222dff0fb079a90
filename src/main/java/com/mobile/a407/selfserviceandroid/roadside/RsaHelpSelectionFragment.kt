package com.mobile.a407.selfserviceandroid.roadside

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.FragmentRsaHelpSelectionBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment
import com.ncorti.slidetoact.SlideToActView

class RsaHelpSelectionFragment : BaseFragment(), SlideToActView.OnSlideCompleteListener {
    interface RsaHelpSelectionListener {
        /**
         * Called when the user closes the [RsaHelpSelectionFragment]
         */
        fun onCloseRsaHelpSelection()

        /**
         * Called when the user selects a problem type
         * @param problem The type of problem selected
         */
        fun onSelectRsaHelpSelection(problem: RsaProblem)
    }

    /**
     * Declaration order after None must match the string order in populateListViewData: list row n
     * maps to ordinal n + 1, since None has no row.
     */
    enum class RsaProblem {
        None,
        TireProblem,
        OutOfGas,
        MechanicalProblem,
        OutOfWiperFluid,
        Other;

        /**
         * Gives the problem code for each type; None gives an empty string.
         */
        override fun toString(): String {
            return when (name) {
                "TireProblem" -> "TIRE"
                "OutOfGas" -> "FUEL"
                "MechanicalProblem" -> "BOOST"
                "OutOfWiperFluid" -> "WIPER-FLUID"
                "Other" -> "OTHER"
                else -> ""
            }
        }
    }

    private var _binding: FragmentRsaHelpSelectionBinding? = null
    private val binding
        get() = _binding!!

    // The parent fragment that hosts this fragment implements this listener
    private var listener: RsaHelpSelectionListener? = null

    // List of the problem types.. we obtain this from resources
    private val problemStrings = arrayListOf<String>()

    // Used for when this fragment was created and the user had already selected a problem type
    // and it needs to be pre-selected
    private var selectedIndex = RsaProblem.None

    // Adapter to fill out the list view
    inner class CustomAdapter(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        objects: ArrayList<String>
    ) : ArrayAdapter<String>(context, resource, textViewResourceId, objects) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view =
                convertView ?: LayoutInflater.from(context).inflate(R.layout.simple_check_list_item, parent, false)

            // Add the text for our view
            val textView = view.findViewById<TextView>(R.id.text_item)
            textView?.text = problemStrings[position]

            // Show a check mark if the user has selected this item
            val imageCheckView = view.findViewById<View>(R.id.image_check)
            // The check mark follows the list view's checked state, not the adapter data.
            if (binding.listView.isItemChecked(position)) {
                imageCheckView?.visibility = View.VISIBLE
            } else {
                imageCheckView?.visibility = View.GONE
            }

            return view
        }
    }

    private fun initProblemListView(context: Context) {
        // Set the adapter for the list view
        binding.listView.adapter =
            CustomAdapter(
                context = context,
                resource = R.layout.simple_check_list_item,
                textViewResourceId = R.id.text_item,
                objects = problemStrings
            )

        // Set the choice mode for the list view
        binding.listView.choiceMode = ListView.CHOICE_MODE_SINGLE

        // A user selected a problem type; initialize our list view so that we have that selection ready to go
        if (selectedIndex != RsaProblem.None) {
            // Row index is ordinal minus one because None has no row; e.g. OutOfGas (ordinal 2)
            // checks row 1.
            binding.listView.setItemChecked(selectedIndex.ordinal - 1, true)
        }

        // This handles the case when the user clicks on an item in the list view
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            binding.listView.setItemChecked(position, true)
            // Redraws every row so getView re-reads the checked state, showing the new check mark
            // and removing the previous one.
            binding.listView.invalidateViews()
        }
    }

    /**
     * Gets the listener from the parent fragment
     */
    private fun onAttachToParentFragment(fragment: Fragment?) {
        // If our parent does not implements our listener, then crash out.
        if (fragment !is RsaHelpSelectionListener) {
            // Fails at creation when the parent lacks the listener, instead of silently dropping
            // later selections and closes.
            throw RuntimeException("$fragment must implement RsaHelpSelectionListener")
        }
        listener = fragment
    }

    /**
     * Populate the list view data source
     */
    private fun populateListViewData() {
        listOf(
            R.string.tire_problem,
            R.string.out_of_gas,
            R.string.mechanical_problem,
            R.string.out_of_wiper_fluid,
            R.string.other
        ).let { problems ->
            problems.forEach {
                // Order must match RsaProblem after None, or selections map to the wrong problem.
                problemStrings += getString(it)
            }
        }
    }

    /**
     * Shows the user a message saying they must select a problem
     */
    private fun showNoSelectionWarning() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.rsa_help_no_selection_warning))
            .setPositiveButton(getString(R.string.ok), null)

        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener comes from parentFragment, so this fragment must be hosted as a child
        // fragment.
        onAttachToParentFragment(parentFragment)    // get reference to the parent fragment

        populateListViewData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRsaHelpSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the view is not held after destruction; binding throws until the next
        // onCreateView.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    // Called when the user swipes the slide to act button
    override fun onSlideComplete(view: SlideToActView) {
        binding.slider.resetSlider()

        // Sliding with no row checked only shows a warning; the listener is not called.
        if (binding.listView.checkedItemPosition == ListView.INVALID_POSITION) {
            showNoSelectionWarning()
        } else {
            // Adding one skips None; e.g. row 0 maps to TireProblem.
            listener?.onSelectRsaHelpSelection(
                RsaProblem.values()[binding.listView.checkedItemPosition + 1]
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // We don't allow user to tap away from the dialog
        binding.rsaHelpSelection.setOnClickListener { /* do nothing */ }
        initProblemListView(view.context)
        binding.slider.onSlideCompleteListener = this
        binding.alertImageClose.setOnClickListener {
            listener?.onCloseRsaHelpSelection()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(selectedIndex: RsaProblem = RsaProblem.None): Fragment {
            val frag = RsaHelpSelectionFragment()
            frag.selectedIndex = selectedIndex
            return frag
        }
    }
}
