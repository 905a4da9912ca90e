/*
 * Checks the view-binding classes against their layouts. inflate() and bind() must return every
 * typed view a layout declares. When a required view is absent, bind() must throw
 * NullPointerException with a message ending in that view's id name. Layouts are inflated with the
 * app theme against a detached FrameLayout. Missing views are made by removing a view from a fresh
 * tree or by clearing its id.
 */
package com.calrizo.calrizo.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calrizo.digicomp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Wraps the application in AppTheme so layouts that use theme attributes can resolve them.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * Gives inflated roots their LayoutParams; only the first binding below is attached to it.
     */
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * attachToRoot is false, so the layout's own root comes back rather than the parent.
     */
    private View inflate(int layout) {
        return inflater.inflate(layout, parent, false);
    }

    @Test
    public void everyBindingGivesTheTypedViewsOfItsLayout() {
        // attachToRoot true adds the root to parent, which the next assertion checks.
        FragmentAddGroupMembersBinding members =
                FragmentAddGroupMembersBinding.inflate(inflater, parent, true);
        assertSame(parent, members.getRoot().getParent());
        assertNotNull(members.emptyText);
        assertNotNull(members.refreshMembers);
        assertNotNull(members.membersList);

        ModuleTagBinding tag = ModuleTagBinding.inflate(inflater, parent, false);
        // The root of this layout is the tag container itself, so both fields hold the same view.
        assertSame(tag.getRoot(), tag.tagContainer);
        assertNotNull(tag.removeTag);
        assertNotNull(tag.tagName);

        ModuleTagNewBinding tagNew = ModuleTagNewBinding.inflate(inflater, parent, false);
        assertNotNull(tagNew.tagColor);
        assertNotNull(tagNew.tagName);

        NavigationHeaderBinding header = NavigationHeaderBinding.inflate(inflater, parent, false);
        assertNotNull(header.fullName);
        assertNotNull(header.profilePictureCommons);
        assertNotNull(header.tenantLogo);

        VersionHistoryBinding history = VersionHistoryBinding.inflate(inflater);
        assertNotNull(history.goToVersionFile);
        // The toolbar field is a nested binding for an included layout whose root is the view
        // carrying the toolbar id.
        assertSame(history.getRoot().findViewById(R.id.toolbar), history.toolbar.getRoot());

        ModuleDescriptionBinding description =
                ModuleDescriptionBinding.inflate(inflater, parent, false);
        // The loop only asserts that none of the listed fields is null.
        for (View view : new View[] {description.emptyResponsibles,
                description.layoutExpectedDuration, description.layoutModuleDuration,
                description.moduleDescription, description.moduleDuration,
                description.moduleEndDate,
                description.moduleExpectedDuration, description.moduleMetricsView,
                description.moduleStartDate, description.moduleStatus, description.moduleTitle,
                description.responsiblesPlaceholder, description.tagHeader,
                description.tagsPlaceholder, description.zoomView}) {
            assertNotNull(view);
        }

        ModuleDescriptionImageBinding image =
                ModuleDescriptionImageBinding.inflate(inflater, parent, false);
        for (View view : new View[] {image.dividerDescription, image.emptyResponsibles,
                image.imageInfo, image.imageInfoDivider, image.ivModuleImage, image.ivModuleStatus,
                image.layoutExpectedDuration, image.layoutModuleDuration,
                image.moduleDescriptionDescription, image.moduleDuration, image.moduleEndDate,
                image.moduleExpectedDuration, image.moduleImageTile, image.moduleMetricsView,
                image.moduleStartDate, image.moduleStatus, image.moduleTitle, image.moduleType,
                image.responsiblesPlaceholder, image.tagHeader, image.tagsPlaceholder,
                image.zoomView}) {
            assertNotNull(view);
        }

        // The bindings without inflate wrap a view inflated elsewhere.
        assertNotNull(EditProfileViewBinding.bind(inflate(R.layout.edit_profile_view))
                .editProfileView);
        assertNotNull(SettingsViewBinding.bind(inflate(R.layout.settings_view)).settingsView);
        assertNotNull(ItemMonthScheduleBinding.bind(inflate(R.layout.item_month_schedule))
                .monthYearName);

        FilterListBinding filters = FilterListBinding.bind(inflate(R.layout.filter_list));
        assertNotNull(filters.filterList);
        assertNotNull(filters.swipeFilters);

        MyModulesBinding modules = MyModulesBinding.bind(inflate(R.layout.my_modules));
        assertNotNull(modules.modulesList);
        assertNotNull(modules.swipeModules);

        SectionListBinding sections = SectionListBinding.bind(inflate(R.layout.section_list));
        assertNotNull(sections.empty);
        assertNotNull(sections.sectionList);
        assertNotNull(sections.swipeRefresh);

        ParticipantListItemBinding participant =
                ParticipantListItemBinding.bind(inflate(R.layout.participant_list_item));
        for (View view : new View[] {participant.goToParticipant, participant.initialsIfNeeded,
                participant.layoutWeight, participant.participantEmail,
                participant.participantName, participant.participantOffice,
                participant.participantPhone, participant.profileImage}) {
            assertNotNull(view);
        }
    }

    @Test
    public void aMissingRequiredViewFailsNamingItsId() {
        // An empty FrameLayout has none of the layout's views, so bind fails at its required
        // lookup.
        assertMissing("edit_profile_view",
                () -> EditProfileViewBinding.bind(new FrameLayout(context)));

        View members = inflate(R.layout.fragment_add_group_members);
        remove(members, R.id.rv_members);
        // The message names the id rv_members, not the field membersList.
        assertMissing("rv_members", () -> FragmentAddGroupMembersBinding.bind(members));

        View history = inflate(R.layout.activity_version_history);
        remove(history, R.id.toolbar);
        assertMissing("toolbar", () -> VersionHistoryBinding.bind(history));

        View description = inflate(R.layout.view_module_description_image);
        remove(description, R.id.zoom_view);
        assertMissing("zoom_view", () -> ModuleDescriptionImageBinding.bind(description));

        // Optional views of a participant row may be absent; profile_image_layout may not.
        View participant = inflate(R.layout.participant_list_item);
        remove(participant, R.id.participant_phone);
        // participant_phone is optional: bind succeeds and leaves the field null.
        assertNull(ParticipantListItemBinding.bind(participant).participantPhone);
        ViewGroup imageLayout = participant.findViewById(R.id.profile_image_layout);
        // Clearing the id keeps the view in the tree but hides it from lookup by id, which is
        // enough to make bind fail.
        imageLayout.setId(View.NO_ID);
        assertMissing("profile_image_layout", () -> ParticipantListItemBinding.bind(participant));
    }

    private static void remove(View root, int id) {
        // Throws NullPointerException or ClassCastException here, not in the binding, if the view
        // is absent or its parent is not a ViewGroup.
        View view = root.findViewById(id);
        ((ViewGroup) view.getParent()).removeView(view);
    }

    private static void assertMissing(String id, Runnable bind) {
        try {
            bind.run();
            fail("bind found " + id);
        } catch (NullPointerException e) {
            // Uses the exception message as the assertion message, so a mismatch shows which id
            // bind reported.
            assertTrue(e.getMessage(), e.getMessage().endsWith(":id/" + id));
        }
    }
}
