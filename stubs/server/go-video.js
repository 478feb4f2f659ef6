// For the README's start command (local runs only, not part of the app): prints the extras that
// MainActivity's goVideo hands PlayerActivity for one concert, asked of the running stand-in server
// as the app asks: the refresh-token grant for a seed user (tokens, authInfo) and the
// ContentsVenuePage query (dataJsonStr). The runner's extras are comma-separated, so the two JSON
// values go to files in the temp folder and are named as key:file=path. It starts from the seed data
// (POST /admin/reset), whose refresh token for the user it uses.
// Usage: node stubs/server/go-video.js <ciIdx> <singleType> <multiType> [lang] [user uuid]
'use strict';
const fs = require('fs');
const os = require('os');
const path = require('path');
const { PORT, SETTINGS } = require('./lib');

const [ciIdx = '1', singleType = 'single', multiType = '', lang = 'en', uuid = '11111111-1111-4111-8111-111111111111'] = process.argv.slice(2);
const base = `http://127.0.0.1:${PORT}`;
const query = `query ContentsVenuePage($ci_idx: Int) {
  contents_info(where: {ci_idx: {_eq: $ci_idx}}) { ci_idx actor_logo_img_upload_file_url multi_4k_url multi_hd_url
    single_4k_dash_url single_hd_dash_url single_4k_url single_hd_url start_dt chat_server_type
    contents_langs { actor_nm chat_channel_url lang title } }
  sticker_info(where: {use_yn: {_eq: "Y"}, del_yn: {_eq: "N"}}, order_by: {si_idx: asc}) { si_idx img_upload_file_url
    sticker_meta(order_by: {sm_no: asc}) { display_upload_file_url chat_upload_file_url } }
}`;

(async () => {
  await fetch(`${base}/admin/reset`, { method: 'POST' });
  const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8')).refresh_tokens.find((t) => t.uuid === uuid);
  const tokens = await (await fetch(`${base}/auth/oauth/token`, {
    method: 'POST', headers: { Authorization: SETTINGS.authBasic, 'Content-Type': 'application/x-www-form-urlencoded' },
    body: new URLSearchParams({ grant_type: 'refresh_token', refresh_token: seed.token }),
  })).json();
  const venue = await (await fetch(`${base}/graphql`, {
    method: 'POST', headers: { Authorization: `Bearer ${tokens.access_token}`, 'Content-Type': 'application/json' },
    body: JSON.stringify({ query, variables: { ci_idx: Number(ciIdx) } }),
  })).json();
  const authFile = path.join(os.tmpdir(), 'player-authInfo.json'), dataFile = path.join(os.tmpdir(), 'player-data.json');
  fs.writeFileSync(authFile, JSON.stringify(tokens));
  fs.writeFileSync(dataFile, JSON.stringify(venue.data));
  console.log([`accessToken=${tokens.access_token}`, `refreshToken=${tokens.refresh_token}`, `uuid=${uuid}`,
    `authInfo:file=${authFile}`, `contentsId:int=${ciIdx}`, `lang=${lang}`,
    `singleType=${singleType}`, `multiType=${multiType}`, `dataJsonStr:file=${dataFile}`].join(','));
})().catch((e) => { console.error(e.message); process.exit(1); });
