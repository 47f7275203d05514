/* Course, workout and banner endpoints of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalog lists the courses by group; the coach's own workouts sit in a course of their own,
 * listed as the group "我的训练" with no courses and that course's id as personal. A workout's TSS
 * and IF come from its steps at the signed-in coach's FTP. Thumbnails are not stored: the app shows
 * its placeholders.
 */
class CourseApi {

    static void register(ApiServer server) {
        server.route("GET", "/indoor/v2/workout/catalog", request -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            Map<String, Object> personal = null;
            for (Store.CourseClass course : server.store.classes) {
                if (course.owner == request.coach.id) {
                    personal = group("我的训练", course.classid);
                } else if (course.owner == 0) {
                    groups.computeIfAbsent(course.group, name -> group(name, 0));
                    Map<String, Object> card = new LinkedHashMap<>();
                    card.put("classid", course.classid);
                    card.put("classname", course.classname);
                    card.put("type", course.type);
                    card.put("difficulty", course.difficulty);
                    // Both thumbnail URLs are always empty strings in this stub, because no images
                    // are stored for any course.
                    card.put("thumbs", thumbs());
                    content(groups.get(course.group)).add(card);
                }
            }
            List<Object> list = new ArrayList<>(groups.values());
            if (personal != null) list.add(personal);
            return list;
        });

        // A course with its parts and their workouts (also the coach's own workouts).
        server.route("GET", "/indoor/v2/workout/class/(\\d+)", request -> {
            Store.CourseClass course = null;
            for (Store.CourseClass c : server.store.classes) {
                if (c.classid == request.pathLong(1) && (c.owner == 0 || c.owner == request.coach.id)) course = c;
            }
            if (course == null) throw new ApiServer.ApiError(404, "课程不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("classid", course.classid);
            data.put("classname", course.classname);
            data.put("type", course.type);
            data.put("difficulty", course.difficulty);
            data.put("publisher", course.publisher);
            data.put("intro", course.intro);
            // The detail image is fixed to an empty string for every course in this stub.
            data.put("thumb_detail", "");
            List<Object> parts = new ArrayList<>();
            for (Store.Part part : course.content) {
                List<Object> workouts = new ArrayList<>();
                for (int wid : part.workouts) workouts.add(workout(server.store.workout(wid), request.coach.ftp));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", part.name);
                row.put("workouts", workouts);
                parts.add(row);
            }
            data.put("content", parts);
            return data;
        });

        server.route("GET", "/indoor/v2/workout/(\\d+)", request -> {
            Store.Workout workout = server.store.workout((int) request.pathLong(1));
            Map<String, Object> data = workout(workout, request.coach.ftp);
            data.put("intro", workout.intro);
            return data;
        });

        // The course tab's banners; each links to its page on this server.
        server.route("GET", "/indoor/v1/workout/activity", request -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < server.store.activities.size(); i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", server.store.activities.get(i).title);
                row.put("banner", server.store.activities.get(i).banner);
                // Each banner links back to a page served by this same stub, at files/activity/
                // plus its list index, rather than to any outside page.
                row.put("link", server.root() + "files/activity/" + i);
                list.add(row);
            }
            return list;
        });
        server.file("/files/activity/(\\d+)", request -> {
            int i = (int) request.pathLong(1);
            return i < server.store.activities.size() ? server.store.activities.get(i).page.getBytes(StandardCharsets.UTF_8) : null;
        });
    }

    private static Map<String, Object> group(String name, int personal) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("name", name);
        group.put("personal", personal);
        group.put("content", new ArrayList<>());
        return group;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> content(Map<String, Object> group) {
        return (List<Object>) group.get("content");
    }

    private static Map<String, Object> thumbs() {
        Map<String, Object> thumbs = new LinkedHashMap<>();
        thumbs.put("list", "");
        thumbs.put("recommend", "");
        return thumbs;
    }

    private static Map<String, Object> workout(Store.Workout workout, int ftp) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wid", workout.wid);
        data.put("name", workout.name);
        data.put("TSS", workout.tss(ftp));
        data.put("IF", workout.intensity(ftp));
        data.put("steps", workout.steps);
        return data;
    }
}
