/*
 * Realm model of a module with its display data, type flags, tags and schedule text. Public
 * accessors delegate to realmGet$/realmSet$ methods so the same calls work on unmanaged copies and
 * on managed Realm objects. Tags live in one comma-separated String that getTagNames splits on
 * demand; no separate tag objects are linked here. Dates, durations and status are kept as Strings
 * exactly as set, with no parsing in this class.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.c1;
import io.realm.internal.RealmObjectProxy;

/** A stored module; its proxy is b1. */
public class ModuleDb extends RealmObject implements c1 {
    /**
     * id is a plain int; a new unmanaged ModuleDb has id 0 until setId runs.
     */
    private int id;
    private String moduleName;
    /**
     * imageUrl and participantCount have only getters here; their values are written through
     * realmSet$imageUrl and realmSet$participantCount.
     */
    private String imageUrl;
    private int participantCount;
    /**
     * isELearning and isSupportedModuleType are separate flags; nothing in this class ties one to
     * the other.
     */
    private boolean isELearning;
    private boolean isSupportedModuleType;
    /**
     * Stored as a plain int; 0 for a module where it was never set.
     */
    private int courseImportJobId;
    /**
     * certificateAdded and sectionCompletion are false on a new unmanaged module.
     */
    private boolean certificateAdded;
    private boolean sectionCompletion;
    // The module's tags, comma-separated.
    private String tags;
    /**
     * status, startDate, endDate, duration and expectedDuration are free Strings; comparing or
     * sorting them by date needs parsing first.
     */
    private String status;
    private String startDate;
    private String endDate;
    private String duration;
    private String expectedDuration;
    /**
     * description is kept exactly as set.
     */
    private String description;

    public ModuleDb() {
        // Realm's bytecode step puts this in every model constructor: a proxy takes its row here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).c();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getModuleName() {
        return realmGet$moduleName();
    }

    public void setModuleName(String moduleName) {
        realmSet$moduleName(moduleName);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    /**
     * Returns the stored count as is, 0 for a module where it was never written.
     */
    public int getParticipantCount() {
        return realmGet$participantCount();
    }

    public boolean isELearning() {
        return realmGet$isELearning();
    }

    public void setELearning(boolean isELearning) {
        realmSet$isELearning(isELearning);
    }

    public boolean isSupportedModuleType() {
        return realmGet$isSupportedModuleType();
    }

    public void setSupportedModuleType(boolean isSupportedModuleType) {
        realmSet$isSupportedModuleType(isSupportedModuleType);
    }

    public int getCourseImportJobId() {
        return realmGet$courseImportJobId();
    }

    public void setCourseImportJobId(int courseImportJobId) {
        realmSet$courseImportJobId(courseImportJobId);
    }

    public boolean isCertificateAdded() {
        return realmGet$certificateAdded();
    }

    public void setCertificateAdded(boolean certificateAdded) {
        realmSet$certificateAdded(certificateAdded);
    }

    public boolean isSectionCompletion() {
        return realmGet$sectionCompletion();
    }

    public void setSectionCompletion(boolean sectionCompletion) {
        realmSet$sectionCompletion(sectionCompletion);
    }

    /** The tags as a list; empty when there are none. */
    public java.util.List<String> getTagNames() {
        // Reads through getTags, so on a managed module it splits the current stored value.
        String tags = getTags();
        // Examples: "a,b" gives [a, b]; "a, b" gives [a, " b"] with the space kept; "a,b," gives
        // [a, b] because String.split drops trailing empty strings; ",a" gives ["", a].
        // Arrays.asList is fixed-size and emptyList is immutable, so callers must copy the list
        // before adding or removing.
        return tags == null || tags.isEmpty() ? java.util.Collections.emptyList() : java.util.Arrays.asList(tags.split(","));
    }

    public String getTags() {
        return realmGet$tags();
    }

    /**
     * The string is stored as given; names joined by commas with no extra spaces come back
     * unchanged from getTagNames.
     */
    public void setTags(String tags) {
        realmSet$tags(tags);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(String startDate) {
        realmSet$startDate(startDate);
    }

    public String getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(String endDate) {
        realmSet$endDate(endDate);
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
    }

    public String getExpectedDuration() {
        return realmGet$expectedDuration();
    }

    public void setExpectedDuration(String expectedDuration) {
        realmSet$expectedDuration(expectedDuration);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Each accessor from here down only reads or writes its field; a managed Realm proxy overrides
     * them, which is why the code above reads through the public getters rather than the fields.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public String realmGet$moduleName() {
        return moduleName;
    }

    @Override
    public void realmSet$moduleName(String value) {
        moduleName = value;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        imageUrl = value;
    }

    @Override
    public int realmGet$participantCount() {
        return participantCount;
    }

    @Override
    public void realmSet$participantCount(int value) {
        participantCount = value;
    }

    @Override
    public boolean realmGet$isELearning() {
        return isELearning;
    }

    @Override
    public void realmSet$isELearning(boolean value) {
        isELearning = value;
    }

    @Override
    public boolean realmGet$isSupportedModuleType() {
        return isSupportedModuleType;
    }

    @Override
    public void realmSet$isSupportedModuleType(boolean value) {
        isSupportedModuleType = value;
    }

    @Override
    public int realmGet$courseImportJobId() {
        return courseImportJobId;
    }

    @Override
    public void realmSet$courseImportJobId(int value) {
        courseImportJobId = value;
    }

    @Override
    public boolean realmGet$certificateAdded() {
        return certificateAdded;
    }

    @Override
    public void realmSet$certificateAdded(boolean value) {
        certificateAdded = value;
    }

    @Override
    public boolean realmGet$sectionCompletion() {
        return sectionCompletion;
    }

    @Override
    public void realmSet$sectionCompletion(boolean value) {
        sectionCompletion = value;
    }

    /**
     * tags may hold null or an empty string; getTagNames treats both as no tags.
     */
    @Override
    public String realmGet$tags() {
        return tags;
    }

    @Override
    public void realmSet$tags(String value) {
        tags = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        status = value;
    }

    @Override
    public String realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(String value) {
        startDate = value;
    }

    @Override
    public String realmGet$endDate() {
        return endDate;
    }

    @Override
    public void realmSet$endDate(String value) {
        endDate = value;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$duration(String value) {
        duration = value;
    }

    @Override
    public String realmGet$expectedDuration() {
        return expectedDuration;
    }

    @Override
    public void realmSet$expectedDuration(String value) {
        expectedDuration = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }
}
